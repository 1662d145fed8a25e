/*
 * Shared base for view models that make network calls and report progress to the screen.
 * sendRequest posts to loadingState, runs the given request, and replaces any stream error with a
 * synthetic code-500 body. The body then goes to createResponseObserver, which parses it with Gson
 * and calls the ApiCallback's onSuccess for code 200 or onError with an ApiException otherwise.
 * successMessage and errorMessage are for subclasses to post text that the base screens show in
 * their HUD. As a LifecycleObserver it logs the lifecycle events of whichever activity registers
 * it.
 */
package com.talletra.octopus.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.ResponseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.DebugLog;

/**
 * 项目中，所有的ViewModel都要继承这一个ViewModel<br>
 * 其中已经封装了一些LiveData的ViewModel<br>
 * 另外请将网络信息 封装在ViewModel中 快速实现MVVM模式
 */

public abstract class BaseViewModel extends ViewModel implements LifecycleObserver {

    //在实现了接口 :LifecycleObserver之后，我们根据需求在相应的生命周期方法上添加@OnLifecycleEvent注解。
    public MutableLiveData<Void> loadingState = new MutableLiveData<>();//请求过程中需要的数据盘
    /**
     * Observed by the base activity: an empty string closes the HUD, and any other text is shown
     * and closed after one second.
     */
    public MutableLiveData<String> successMessage = new MutableLiveData<>();//请求成功之后需要的数据盘
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();//请求错误之后需要的数据盘

    /**
     * Created once per view model instance, when the instance is constructed.
     */
    public ApiService apiService = ApiClient.getInstance().create(ApiService.class);//初始化服务信息


    /**
     * 负责解析响应以及返回回调接口
     *
     * @param callback api请求回调
     * @return 响应的处理对象
     */


    public  Consumer<ResponseBody> createResponseObserver(final ApiCallback callback){
         return new Consumer<ResponseBody>() {
             @Override
             public void accept(ResponseBody responseBody) throws Exception {
                 DebugLog.logTagged("retrofit获取到的数据",responseBody.toString());
                 // An OkHttp body can be read only once, so it is read into a single string that
                 // is both logged and parsed.
                 String responseData = new String(responseBody.bytes());
                 DebugLog.logTagged("retrofit获取到的数据",responseData);
                 Gson gson = new Gson();
                 // Only code and msg are read here, and onSuccess receives the raw string so
                 // callers can parse their own data shape. For example, a body with code 200 goes
                 // to onSuccess, while one with code 404 becomes onError with ApiException(404,
                 // its msg).
                 ResponseModel responseModel = gson.fromJson(responseData, ResponseModel.class);
                 if (200 == responseModel.getCode()) {
                     callback.onSuccess(responseData);
                 } else {
                     callback.onError(new ApiException(responseModel.getCode(), responseModel.getMsg()));
                 }
             }
         };
    }


    /**
     * 创建Rx订阅对象
     *
     * @return 订阅对象
     */
    public Disposable sendRequest(Observable<ResponseBody> observable, ApiCallback callback) {
        // LiveData.setValue must be called on the main thread, so sendRequest has to be called
        // from it; the null value only serves as a trigger for the spinner.
        loadingState.setValue(null);//开始网络请求 传递过程值
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, ResponseBody>() {
                    @Override
                    public ResponseBody apply(Throwable throwable) throws Exception {
                        // Returned in place of the error, so a failed request reaches
                        // createResponseObserver as an ordinary response carrying code 500.
                        String errorResult =  "{\"code\":500,\"msg\": 网络开小差了.}";
                        return  ResponseBody.create(errorResult, MediaType.parse("application/json;charset=utf-8"));
                    }
                })
                .subscribe(createResponseObserver(callback), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Whatever Throwable reaches this handler is converted by
                        // ApiException.handleException before it goes to the callback.
                        callback.onError(ApiException.handleException(e));//统一异常处理
                    }
                });
    }


    /**
     * 以下就是对生命周期的监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        DebugLog.log("-------[BaseViewModel]----[恢复]---");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        DebugLog.log("-------[BaseViewModel]----[开始]---");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        DebugLog.log("-------[BaseViewModel]----[创建]---");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        DebugLog.log("-------[BaseViewModel]----[停止]---");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        DebugLog.log("-------[BaseViewModel]----[暂停]---");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // ON_DESTROY fires each time the observed activity is destroyed, including on
        // configuration changes that the ViewModel itself survives, so this is separate from the
        // ViewModel being cleared.
        DebugLog.log("-------[BaseViewModel]----[销毁]---");
    }
}

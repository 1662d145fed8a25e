/*
 * Turns any Throwable raised during a request into one exception type that carries a numeric code
 * and a message for display, so callers only need to handle ApiException. handleException sorts
 * the throwable by its class into parse, network or unknown codes. Either constructor lets other
 * code build one directly with its own code. Code and message can still be changed through setters
 * after construction.
 */
package com.talletra.octopus.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import unnamed.DebugLog;

/**
 * 功能描述:
 * 统一处理异常
 */
public class ApiException extends Exception {

    /**
     * The backend's answer code (BaseViewModel passes the body's code, e.g. 500), or UNKNOWN,
     * PARSE_ERROR or NETWORK_ERROR from handleException, which never produces HTTP_ERROR itself.
     */
    private int code;
    private String displayMessage;

    //对不同类型的错误，定义不同的错误码
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;



    /**
     * Calls no super constructor with a message, so getMessage() returns null and only
     * displayMessage carries text.
     */
    public ApiException(int code, String displayMessage){
        this.code = code;
        this.displayMessage = displayMessage;
    }

    /**
     * msg becomes the Throwable message shown in stack traces, kept separate from the text meant
     * for the user.
     */
    public ApiException(int code, String msg, String displayMessage) {
        super(msg);
        this.code = code;
        this.displayMessage = displayMessage;
    }


    /**
     * 根据异常类型返回自定义异常类
     */

    public static ApiException handleException(Throwable e){
        e.printStackTrace();
        if(e instanceof JsonParseException || e instanceof JSONException ||
                e instanceof ParseException){   //解析错误
            return new ApiException(PARSE_ERROR,"解析异常");
        } else if(e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException){ //网络错误
            DebugLog.log("-----[请求异常]----" + e.getMessage());
            return new ApiException(NETWORK_ERROR,"网络异常");
        } else {
            DebugLog.log("-----[请求异常]----" + e.getMessage());
            return new ApiException(UNKNOWN,"未知错误");
        }
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

}

package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.model.UserInfo;

import unnamed.SpHelper;

public class MineSettingViewModel extends BaseViewModel {

    public UserInfo userInfo;

    public ObservableField<String> loginText = new ObservableField<>("登录/注册");

    //LiveData
    public MutableLiveData<Void> logoutDone = new MutableLiveData<>();
    public MutableLiveData<Void> notLoggedIn = new MutableLiveData<>();

    //退出登录
    public void logout() {
        //清空本地的登录信息
        if (userInfo == null) {
            notLoggedIn.setValue(null);
        } else {
            SpHelper.putString("octopus", "token", "");
            SpHelper.putString("octopus", "username", "");
            SpHelper.putString("octopus", "password", "");
            SpHelper.putInt("octopus", "userId", 0);
            logoutDone.setValue(null);
        }
    }

}

/*
 * Decides what a logout tap means without signing out itself: if userInfo, which the owning view
 * sets, is null it fires notLoggedIn, otherwise it fires logoutRequested.
 */
package com.talletra.octopus.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.model.UserInfo;

public class MineSettingViewModel extends BaseViewModel {

    public UserInfo userInfo;

    public ObservableField<String> loginText = new ObservableField<>("登录/注册");

    //LiveData
    public MutableLiveData<Void> logoutRequested = new MutableLiveData<>();
    public MutableLiveData<Void> notLoggedIn = new MutableLiveData<>();

    //退出登录
    public void logout() {
        if (userInfo == null) {
            notLoggedIn.setValue(null);
        } else {
            logoutRequested.setValue(null);
        }
    }

}

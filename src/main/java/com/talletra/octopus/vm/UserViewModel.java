/*
 * Holds the current user's UserInfo as a plain field and as LiveData; nothing here fills or links
 * the two.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talletra.octopus.model.UserInfo;

public class UserViewModel extends ViewModel implements LifecycleObserver {

    public UserInfo userInfo;

    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();


}

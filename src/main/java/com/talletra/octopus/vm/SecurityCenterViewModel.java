/*
 * Reads the token and user id from preferences and asks the server to delete the account. Only on
 * success are the stored token, username, password and user id overwritten and accountDeleted
 * fired; on error the stored values stay and only errorMessage is set.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;

import unnamed.ApiCallback;
import unnamed.SpHelper;

/**
 * Deletes the user's account on the server, then clears the stored credentials.
 */
public class SecurityCenterViewModel extends BaseViewModel {

    public MutableLiveData<Void> accountDeleted = new MutableLiveData<>();

    public void deleteAccount() {
        String token = SpHelper.getString("octopus", "token", "");
        int userId = SpHelper.getInt("octopus", "userId", 0);

        // No login check is made, so the values are sent as read, even when empty or 0.
        sendRequest(apiService.deleteAccount(token, userId), new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                errorMessage.setValue(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(String result) {
                // Writes "" and 0, the same defaults the readers in these view models use, so
                // screens such as the favorites list treat the user as logged out.
                SpHelper.putString("octopus", "token", "");
                SpHelper.putString("octopus", "username", "");
                SpHelper.putString("octopus", "password", "");
                SpHelper.putInt("octopus", "userId", 0);
                successMessage.setValue("");
                accountDeleted.setValue(null);
            }
        });
    }
}

/*
 * Lists and deletes the signed-in user's bank cards. create copies the token and user id from
 * preferences into fields and then loads the cards. loadCards and deleteCard both rely on those
 * fields, so they should run after create. A successful load replaces cards and a successful
 * delete removes that card locally, and both then fire cardsLoaded.
 */
package com.talletra.octopus.vm;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletra.octopus.base.BaseViewModel;
import com.talletra.octopus.http.ApiException;
import com.talletra.octopus.model.BankCard;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.SpHelper;

public class MyBankCardViewModel extends BaseViewModel {

    private String token;
    private int userId;

    public List<BankCard> cards = new ArrayList<>();

    //LiveData
    public MutableLiveData<Void> cardsLoaded = new MutableLiveData<>();

    //加载银行卡
    public void loadCards() {

        // Uses the token and userId fields set in create; a failure leaves cards unchanged.
        sendRequest(apiService.getBankCards(token, userId),
                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                JsonElement element = jsonObject.getAsJsonArray("rows");
                List<BankCard> cardList = new Gson().fromJson(element.toString(),
                        new TypeToken<List<BankCard>>(){}.getType());

                // Replacing rather than appending keeps the list equal to the rows the server
                // returned.
                cards.clear();
                cards.addAll(cardList);
                successMessage.setValue("");
                cardsLoaded.setValue(null);

            }
        });

    }

    public void deleteCard(int position) {
        // -1: no card is selected in the stack, so there is none to delete.
        if (position < 0) {
            return;
        }

        // position must be a valid index into cards. The card is captured now, so the success
        // handler removes that same card without a reload, even if the list changed during the
        // request.
        BankCard card = cards.get(position);
        sendRequest(apiService.deleteBankCard(token, card.getId()),
                new ApiCallback() {
            @Override
            public void onError(ApiException exception) {
                errorMessage.setValue(exception.getDisplayMessage());
            }

            @Override
            public void onSuccess(String s) {
                cards.remove(card);
                successMessage.setValue("删除成功");
                cardsLoaded.setValue(null);
            }
        });

    }

    @Override
    public void create() {
        super.create();
        token = SpHelper.getString("octopus", "token", "");
        userId = SpHelper.getInt("octopus", "userId", 0);
        loadCards();
    }
}

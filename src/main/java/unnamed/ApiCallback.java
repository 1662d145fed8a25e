/*
 * The app's answer callback for one ApiService request: BaseViewModel hands a body whose code is
 * 200 to onSuccess as the raw string, and anything else (or a failed request) to onError.
 */
package unnamed;

import com.talletra.octopus.http.ApiException;

public interface ApiCallback {
    void onSuccess(String body);

    void onError(ApiException exception);
}

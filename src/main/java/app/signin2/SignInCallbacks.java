package app.signin2;

import api.ApiClient;

import signinapi.SignInResponse;

/**
 * A client interface used for sign in.
 */
public interface SignInCallbacks extends ApiClient {

    /**
     * Delivers the sign-in response.
     *
     * @param eventArgs   the response
     */
    void deliverResult(SignInResponse eventArgs);

    /**
     * Signals that sign-in has ended; no response is passed.
     */
    void notifyFinished();
}

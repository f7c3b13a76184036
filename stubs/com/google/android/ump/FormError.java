// Stand-in for the User Messaging Platform (consent) SDK: FormError.
package com.google.android.ump;

public class FormError {
    final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the Facebook SDK's CallbackManager: activities forward onActivityResult to it, and
// it hands each result to the callback registered for that request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Returns true when a callback was registered for requestCode and took the result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}

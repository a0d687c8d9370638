/*
 * Contract for the current user's session, covering getters and setters for username and
 * credentials, a token getter, a details setter, a credential comparison, boolean state checks,
 * and save and clear operations.
 */
package app.session;

import com.seltazo.core.models.authentication.UserCredentials;
import com.seltazo.core.models.user.UserDetails;

public interface UserSession {
    String getToken();

    void setUserDetails(UserDetails request);

    String getUsername();

    void setCredentials(UserCredentials credentials);

    void setUsername(String user);

    UserCredentials getCredentials();

    boolean matchesCredentials(UserCredentials other);

    void clearSession();

    void saveSession();

    boolean isLoggedIn();

    boolean isSessionExpired();

    boolean isRemembered();
}

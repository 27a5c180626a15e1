// Stand-in for Firebase Installations' FirebaseInstallationsApi (as session.SessionConfig, compile-only).
package session;

public class SessionConfig {
}

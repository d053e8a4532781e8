// Stand-in for the Play-services sign-out callbacks type (renamed here); only the members this project calls.
package app.connection;

public interface SignOutListener {
}

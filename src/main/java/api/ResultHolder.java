/*
 * Holds a ResultDispatcher; DEFAULT is one shared instance built with dispatcher argument 27 and
 * the main looper, created when the class initializes.
 */
package api;

import android.os.Looper;

import util.ResultDispatcher;

// The looper is accepted but not stored.
public final class ResultHolder {
  public static final ResultHolder DEFAULT =
                                  new ResultHolder(new ResultDispatcher(27), Looper.getMainLooper());

  public ResultHolder(final ResultDispatcher resultMessageDispatcher_how_to_use, Looper looper_how_to_use) {
    dispatcher = resultMessageDispatcher_how_to_use;
  }

  public final ResultDispatcher dispatcher;
}

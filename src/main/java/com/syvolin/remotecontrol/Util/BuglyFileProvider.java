/*
 * Subclasses the support-library FileProvider and adds nothing, so all its behavior comes from
 * FileProvider.
 */
package com.syvolin.remotecontrol.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}

// Stand-in for the maker's permission library (served by no registry): the answer to a permission request.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isOk, String message);
}

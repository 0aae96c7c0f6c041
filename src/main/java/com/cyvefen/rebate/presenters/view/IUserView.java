package com.cyvefen.rebate.presenters.view;

/**
 * Account and withdrawal results: success(flag, result) with 1 account, 2 cash apply, 3 user info, 4 bind, 5 unbind, 6 cash records. Presenters call it from their request thread.
 */
public interface IUserView {
    void success(int flag, Object obj);

    void failed(String msg);
}

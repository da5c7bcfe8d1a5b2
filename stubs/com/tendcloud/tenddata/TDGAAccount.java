/*
 * Stand-in for TalkingData's game account (an analytics service, not rebuilt here): it keeps the
 * account id and logs it with its type under the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    public enum AccountType {
        ANONYMOUS
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType accountType) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " type=" + accountType);
    }
}

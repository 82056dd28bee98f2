/*
 * Collects email-shaped account names from the device account manager, but only after
 * PermissionChecker reports that GET_ACCOUNTS is held. All three helpers make the same pass: check
 * the permission, fetch every account, and keep only accounts whose name matches the platform
 * email pattern. One helper joins those names with semicolons, one joins the types of the same
 * accounts in the same order, and one counts them. The two string helpers write their result to
 * NativeLog before returning it.
 */
package com.talratia.otrf.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import app.util.CommonUtils;

import com.talratia.otrf.strings.MessageKey;

import java.util.regex.Pattern;

public final class AccountScanner {

    private static String getAccountEmails(Context context) {

        // The result stays empty when the manager is null or no account name looks like an email.
        String outputEmails = "";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = null;
        boolean hasPermission = PermissionChecker.hasPermission(context, "android.permission.GET_ACCOUNTS");
        if (hasPermission) {
            accountManager = AccountManager.get(context);
            if (accountManager == null) {
                return outputEmails;
            }

            Account[] accountList = accountManager.getAccounts();
            Account[] accountArray = accountList;
            int count = accountList.length;

            for (int index = 0; index < count; ++index) {
                Account account = accountArray[index];
                // Only the name is tested against the email pattern, so accounts whose names are
                // not addresses are skipped entirely.
                if (emailPattern.matcher(account.name).matches()) {
                    outputEmails = CommonUtils.appendTwoToString(CommonUtils.newBuilderWithString(outputEmails), account.name, ";");
                }
            }

            if (!outputEmails.equals("")) {
                outputEmails = outputEmails.substring(0, outputEmails.length() - 1);
            }

            // The emails are logged only on the permitted path, after trimming.
            NativeLog.logInfo(MessageKey.account_emails.getText() + outputEmails);
            return outputEmails;
        } else {
            return "";
        }
    }

    private static String getAccountTypes(Context context) {
        String accountTypes = "";
        AccountManager accountManager = null;

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        boolean hasPermission = PermissionChecker.hasPermission(context, "android.permission.GET_ACCOUNTS");
        if (hasPermission) {
            accountManager = AccountManager.get(context);
            if (accountManager == null) {
                return accountTypes;
            }

            Account[] accountList = accountManager.getAccounts();
            Account[] accountArray = accountList;
            int count = accountList.length;

            for (int index = 0; index < count; ++index) {
                Account account = accountArray[index];
                if (emailPattern.matcher(account.name).matches()) {
                    // The filter is on the account name, but the type is collected, so the result
                    // lines up entry-for-entry with getAccountEmails. Repeated types are kept,
                    // e.g. "t;t" for two accounts of one type.
                    accountTypes = CommonUtils.appendTwoToString(CommonUtils.newBuilderWithString(accountTypes), account.type, ";");
                }
            }

            if (!accountTypes.equals("")) {
                accountTypes = accountTypes.substring(0, accountTypes.length() - 1);
            }

            NativeLog.logInfo(MessageKey.account_names.getText() + accountTypes);
            return accountTypes;
        } else {
            return "";
        }
    }

    /**
     * Returns -1 when the permission is missing or no manager is available, so callers can tell
     * "could not check" apart from a real count of 0.
     */
    private static int countEmailAccounts(Context context) {
        int accounts = 0;
        AccountManager accountManager = null;

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        boolean hasPermission = PermissionChecker.hasPermission(context, "android.permission.GET_ACCOUNTS");
        if (hasPermission) {
            accountManager = AccountManager.get(context);
            if (accountManager == null) {
                return -1;
            }

            Account[] accountList = accountManager.getAccounts();
            Account[] accountArray = accountList;
            int count = accountList.length;

            for (int index = 0; index < count; ++index) {
                Account account = accountArray[index];
                if (emailPattern.matcher(account.name).matches()) {
                    // Counts the same accounts that getAccountEmails would list.
                    ++accounts;
                }
            }

            return accounts;
        } else {
            return -1;
        }
    }
}

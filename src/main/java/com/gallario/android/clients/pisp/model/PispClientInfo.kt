/*
 * Wraps one prebuilt-transfer JSON response and reads every value from it on demand, mostly under
 * the "data" object, so nothing is cached. Getters built on getString, getDouble or getJSONObject
 * throw JSONException when a key is missing, while the opt-based ones fall back to "", NaN or
 * null. getListCreditorAccounts filters "informations" down to the origin account keys, and
 * convertToTitleValueItems assembles the ordered detail rows from the other getters.
 */
package com.gallario.android.clients.pisp.model

import android.content.Context
import com.gallario.android.clients.R
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.settings.model.Wording
import com.gallario.android.clients.titlevalue.TitleValueItem
import org.json.JSONObject

/**
 * Equality and hashCode come from the wrapped JSONObject, which org.json leaves at identity, so
 * two instances are equal only when they wrap the same object.
 */
data class PispClientInfo(private val response: JSONObject) {
    fun getResourceId(): String = response.getString("resourceId")

    fun getOrigin(): String = response.getJSONObject("data").getString("origin")

    /**
     * Returns the "informations" entries whose accountKey is among the origin keys, in the order
     * of "informations"; with data.origin "K1" and accounts K1 and K2 only K1 is returned, with no
     * origin and possibleValues ["K1","K2"] both are, and with neither the list is empty.
     */
    fun getListCreditorAccounts(): ArrayList<PispCreditorAccount> {
        val creditorsIban = ArrayList<String>()
        val listCreditor = ArrayList<PispCreditorAccount>()
        val possibleValues = response.optJSONObject("fields")?.optJSONObject("origin")?.optJSONArray("possibleValues")

        // optString yields "" for a missing key and the text "null" for a JSON null, which is why
        // the check below rejects both.
        val creditorIbanUser = response.getJSONObject("data").optString("origin")
        val creditorAccounts = response.getJSONArray("informations")
        // An origin already chosen by the user takes precedence over the possible values
        if (androidx.core.content.util.AppUtils.isNotEmpty(creditorIbanUser) && creditorIbanUser != "null") {
            creditorsIban.add(creditorIbanUser)
        } else if (possibleValues != null) {
            possibleValues.run {
                repeat(this.length()) {
                    creditorsIban.add(this.getString(it))
                }
            }
        }
        creditorAccounts.run {
            repeat(this.length()) {
                this.getJSONObject(it).apply {
                    // Every entry needs accountKey; matching entries also need name, number, a
                    // numeric balance and currency, or getString/getDouble throws, while a missing
                    // iban becomes "".
                    if (creditorsIban.contains(getString("accountKey"))) {
                        listCreditor.add(
                            PispCreditorAccount(
                                name = getString("name"),
                                accountKey = getString("accountKey"),
                                number = getString("number"),
                                balance = androidx.core.content.util.AppUtils.formatValueWithCurrency(
                                    getDouble("balance"),
                                    getString("currency")
                                ),
                                iban = optString("iban")
                            )
                        )
                    }
                }
            }
        }
        return listCreditor

    }

    /**
     * Returns "" when the formatted date is absent, which convertToTitleValueItems uses to skip
     * the date row.
     */
    fun getFirstExecutionDate(): String = response.getJSONObject("data").optString("firstExecutionDateFormatted")

    fun getLabel(): String = response.getJSONObject("data").getString("label")

    /**
     * Throws JSONException if amount is missing or not numeric, or if currency is missing.
     */
    fun getAmount(): String = androidx.core.content.util.AppUtils.formatValueWithCurrency(
        response.getJSONObject("data").getDouble("amount"),
        response.getJSONObject("data").getString("currency")
    )

    fun getOrganizationCommercialName(): String =
        response.getJSONObject("data").getString("organizationCommercialName")

    fun getCreationDate(): String = response.getJSONObject("data").optString("creationDateFormatted")

    private fun getScheduleInfo(): JSONObject? = response.getJSONObject("data").optJSONObject("schedule")

    fun getEstimatedAmount(): String? {
        // optDouble returns NaN for a missing or non-numeric value, which maps to null; a present
        // value is always formatted in EUR, regardless of data.currency.
        val double = response.getJSONObject("data").optDouble("estimatedAmount")
        return if (!double.isNaN()) androidx.core.content.util.AppUtils.formatValueWithCurrency(double, "EUR") else null
    }

    /**
     * NaN when absent or non-numeric, so callers test isNaN before showing it, as
     * convertToTitleValueItems does.
     */
    fun getExchangeRate(): Double = response.getJSONObject("data").optDouble("exchangeRate")

    fun getActionLinkRedirectInternationalWarning(): ActionLink? {
        val jsonObject = response.getJSONObject("data").optJSONObject("redirectInternationalWarning")
        return jsonObject?.let { ActionLink(it) }
    }

    /**
     * Reads from the top-level paymentRequest rather than data and throws JSONException if
     * paymentRequest, supplementaryData or unsuccessfulReportUrl is missing;
     * getSuccessfullRedirectString follows the same path for successfulReportUrl.
     */
    fun getUnsuccessfullRedirectString(): String {
        val paymentRequest = response.getJSONObject("paymentRequest")
        return paymentRequest
            .getJSONObject("supplementaryData")
            .getString("unsuccessfulReportUrl")
    }

    fun getSuccessfullRedirectString(): String {
        val paymentRequest = response.getJSONObject("paymentRequest")
        return paymentRequest
            .getJSONObject("supplementaryData")
            .getString("successfulReportUrl")
    }

    /**
     * Builds rows in a fixed order: creditor, first execution date, periodicity, schedule start,
     * schedule end, amount, label, exchange rate, estimated amount. Creditor, amount and label are
     * always added and throw if their fields are missing; the others are skipped when empty, NaN
     * or null. Each title is looked up in wording by key, with the string resource as second
     * argument.
     */
    fun convertToTitleValueItems(context: Context, wording: Wording): ArrayList<TitleValueItem> {

        val destinationInfo = getDestinationInfo()
        val list = arrayListOf<TitleValueItem>()

        getListCreditorAccounts()
        // The creditor value joins the four destination fields with " - ", so owner "A", bank "B",
        // identifier "C" and BIC "D" give "A - B - C - D".
        list.add(
            TitleValueItem(
                wording.get(
                    "info_creditor",
                    context.getString(R.string.pisp_detail_crediter),
                ),
                "${destinationInfo.destinationOwnerName} - ${destinationInfo.destinationBankName} - ${destinationInfo.destinationObfuscatedIdentifierValue} - ${destinationInfo.destinationBic}",

                )
        )

        if (getFirstExecutionDate() != "") {
            list.add(
                TitleValueItem(
                    wording.get(
                        "info_date",
                        context.getString(R.string.pisp_detail_date),
                    ),
                    getFirstExecutionDate()
                )
            )
        }


        // The schedule object is optional; when present, each of its three formatted fields adds a
        // row only if AppUtils.isNotEmpty accepts it, so a schedule with only a start date yields
        // a single row.
        val schedule = getScheduleInfo()
        schedule?.let { scheduleJson ->
            val periodicity = scheduleJson.optString("periodicityFormatted")
            if (androidx.core.content.util.AppUtils.isNotEmpty(periodicity)) {
                list.add(
                    TitleValueItem(
                        wording.get(
                            "info_periodicity",
                            context.getString(R.string.pisp_detail_periodicity),
                        ),
                        periodicity
                    )
                )
            }

            val startDate = scheduleJson.optString("periodicStartDateFormatted")
            if (androidx.core.content.util.AppUtils.isNotEmpty(startDate)) {
                list.add(
                    TitleValueItem(
                        wording.get(
                            "info_schedule_beginning",
                            context.getString(R.string.pisp_detail_schedule_beginning),
                        ),
                        startDate
                    )
                )
            }

            val endDate = scheduleJson.optString("periodicEndDateFormatted")
            if (androidx.core.content.util.AppUtils.isNotEmpty(endDate)) {
                list.add(
                    TitleValueItem(
                        wording.get(
                            "info_schedule_end",
                            context.getString(R.string.pisp_detail_schedule_end),
                        ),
                        endDate
                    )
                )
            }
        }

        list.add(
            TitleValueItem(
                wording.get(
                    "info_amount",
                    context.getString(R.string.pisp_detail_amount),
                ),
                getAmount()
            )
        )

        list.add(
            TitleValueItem(
                wording.get(
                    "info_label",
                    context.getString(R.string.pisp_detail_label),
                ),
                getLabel()
            )
        )

        // The Double is printed with toString, so 1.5 shows as "1.5" and 2 as "2.0", with no
        // rounding or locale formatting.
        if (!getExchangeRate().isNaN()) {
            list.add(
                TitleValueItem(
                    wording.get(
                        "info_exchange_rate",
                        context.getString(R.string.pisp_detail_exchange_rate),
                    ),
                    getExchangeRate().toString()
                )
            )
        }

        getEstimatedAmount()?.let {
            list.add(
                TitleValueItem(
                    wording.get(
                        "info_estimated_amount",
                        context.getString(R.string.pisp_detail_estimated_amount),
                    ),
                    it
                )
            )
        }

        return list


    }

    /**
     * Throws JSONException if data or any of the four destination keys is missing.
     */
    fun getDestinationInfo(): PispDestinationInfo = response.getJSONObject("data").run {
        val ownerName = this.getString("destinationOwnerName")
        val bankName = this.getString("destinationBankName")
        val identifier = this.getString("destinationObfuscatedIdentifierValue")
        val bic = this.getString("destinationBic")

        PispDestinationInfo(
            destinationOwnerName = ownerName,
            destinationBankName = bankName,
            destinationObfuscatedIdentifierValue = identifier,
            destinationBic = bic,
        )
    }
}

/*
 * Holds optional bank account and bank details for a request, with every field defaulting to null
 * so callers set only the values they have.
 */
package com.welnolin.idcheckio.gateway.model.request.document

/**
 * bankAddressLines is a single String here, not a list as lines is in the address model, and extra
 * holds any further MapItemCISApi entries.
 */
data class InputFinanceDataCISApi(val accountKey : String? = null,
                                  val accountNumber : String?= null,
                                  val accountOwner : String? = null,
                                  val accountOwnerAddress : String? = null,
                                  val bankAddressLines : String? = null,
                                  val bankCode : String? = null,
                                  val bankName : String? = null,
                                  val bic : String? = null,
                                  val branchCode : String? = null,
                                  val extra : List<MapItemCISApi>? = null,
                                  val iban : String? = null,
                                  val ibanCountry : String? = null)

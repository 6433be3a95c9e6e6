/*
 * Plain holder for one expense row's date, requested and approved text.
 */
package com.talsaria.support.view.data.response

data class MyExpenseModal(val date : String, val requested:  String, val approved: String)

/*
 * Shows the amount to pay, taken from the "total" int extra (0 when absent) and formatted with a
 * rupiah symbol. The toolbar's up button acts as back.
 */
package com.startapp.startappmobile.view.mytickets

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.startapp.startappmobile.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.android.synthetic.main.activity_payment_direction.*

class PaymentDirectionActivity : AppCompatActivity() {

    var totalamount: Int= 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_direction)
        toolbar.setTitle("Payment Detail")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        totalamount = intent.getIntExtra("total", 0)
        tvTotalPay.text = formatcurrency(totalamount)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    // Uses the same symbol setup as the adapter's formatcurrency but without a try/catch, so any
    // exception from building or using the format reaches onCreate.
    fun formatcurrency(harga: Int): String {
        val IDR_CURRENCY = DecimalFormat.getCurrencyInstance() as DecimalFormat
        val dfs = DecimalFormatSymbols(Locale("in", "ID"))
        dfs.currencySymbol = "Rp. "
        dfs.monetaryDecimalSeparator = ','
        dfs.groupingSeparator = '.'
        IDR_CURRENCY.decimalFormatSymbols = dfs
        val aftadj = IDR_CURRENCY.format(harga)

        return aftadj
    }


}

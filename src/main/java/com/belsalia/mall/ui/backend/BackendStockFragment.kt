/*
 * Inflates its layout through view binding and leaves the other lifecycle hooks empty. newInstance
 * stores balance, category and count in the arguments bundle under params, params2 and params3.
 * getTopMonth builds a list of maps, each holding a year, a month number and an index id.
 */
package com.belsalia.mall.ui.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentBackendStockBinding

import java.time.LocalDate

import kotlin.jvm.JvmStatic

public class BackendStockFragment : BaseFragment() {
    private lateinit var binding: FragmentBackendStockBinding
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendStockBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun initView() {

    }
    private fun getTopMonth(): List<Map<String, Any>> {
        val topMonth = mutableListOf<Map<String, Any>>()

        // Pinning the date to day 1 means minusMonths never has to clamp a day, and each step
        // moves back one month before recording it: with current month 3, id 0 is month 2 and id 2
        // is month 12 of the previous year.
        var currentDate = LocalDate.now().withDayOfMonth(1)

        // The twelve months before the current one, newest first
        for (id in 0 until 12) {
            val previousMonth = currentDate.minusMonths(1)
            currentDate = previousMonth
            val monthData = mapOf(
                "myYear" to previousMonth.year,
                "myMonth" to previousMonth.monthValue,
                "id" to id
            )
            topMonth.add(monthData)
        }

        return topMonth
    }
    override fun setListener() {

    }

    override fun processLogic() {

    }

    override fun onClick(v: View?) {

    }

    companion object {
        @JvmStatic
        fun newInstance(balance:String,category: Int,count:Int): BaseFragment {
            return BackendStockFragment().apply {
                val args = Bundle()
                args.putString("params", balance)
                args.putInt("params2",category)
                args.putInt("params3",count)
                arguments = args
            }
        }
    }

}

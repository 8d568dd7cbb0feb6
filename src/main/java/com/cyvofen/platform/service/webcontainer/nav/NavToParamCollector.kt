/*
 * Passes each NavToParam through the class URL rewriter, then the grade URL rewriter, and emits
 * the result downstream.
 */
package com.cyvofen.platform.service.webcontainer.nav

import app.navigation.BczClassUrlRewriter
import app.navigation.GradeUrlRewriter
import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import kotlinx.coroutines.flow.FlowCollector

class NavToParamCollector(private val downstream: FlowCollector<NavToParam>) : FlowCollector<NavToParam> {
    override suspend fun emit(value: NavToParam) {
        var navToParams = value

        // 将 url 交给责任链处理
        val classUrlRewriter = BczClassUrlRewriter()
        // The chain is built anew per emission, so no rewriter state carries between parameters.
        val gradeUrlRewriter = GradeUrlRewriter()

        classUrlRewriter.next = gradeUrlRewriter
        // The grade rewriter then runs through next, seeing this output.
        navToParams = classUrlRewriter.rewrite(navToParams)

        // 交给下游处理
        classUrlRewriter.next?.let { navToParams = it.rewrite(navToParams) }

        downstream.emit(navToParams)
    }
}

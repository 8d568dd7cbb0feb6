/*
 * Suspends until the view model's user-type flow emits, then posts to one of two targets.
 */
package app.home

import com.cyvofen.magicacademy.home.HomeVM
import kotlinx.coroutines.flow.first

/**
 *
 *  标签选择的协程：流的首个值为 true 时设置标志，否则发布选中的标签下标*/
internal class TabSelectCoroutine(private val vm: HomeVM, private val tabIndex: Int)
{
	suspend operator fun invoke()
	{
		// first() stops collecting after one value, so later emissions are ignored.
		val notNormalUser = vm.userTypeFlow.first()
		if(notNormalUser)
		{
			vm.userTypeFlag.postValue(true)
		}
		else
		{
			vm.pageNumber.postValue(tabIndex)
		}
	}
}

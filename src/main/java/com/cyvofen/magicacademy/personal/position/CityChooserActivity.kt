/*
 * Lets the user pick a city from a list loaded from the city DAO and narrowed live by a search
 * box. The full list lives in cities. citiesResult holds the search flag and the filtered list,
 * which updateCities applies to the views and CityAdapter reads. DAO emissions and text changes
 * both pass through the same filter into updateCities. On the first DAO emission a one-time
 * CityListWorker is enqueued and told whether the list was empty. Its work state is observed
 * through CityWorkHost wrappers around this activity.
 */
package com.cyvofen.magicacademy.personal.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.user.db.entity.CityInfo
import app.personal.city.CityChooserLifecycleOwner
import app.personal.city.CityChooserViewModel
import app.personal.city.CityItemClickListener
import app.personal.city.LoadCitiesErrorHandler
import app.personal.city.WorkStateObserver
import com.cyvofen.magictutor.personal.R
import app.ui.binding.SearchBinding as ActivityCityChooserBinding
import com.cyvofen.platform.base.PlatformActivity
import com.cyvofen.platform.extensions.isDisplayed
import com.cyvofen.platform.extensions.onClick
import com.cyvofen.platform.extensions.onTextChange
import com.cyvofen.platform.extensions.setVisible
import com.cyvofen.platform.extensions.showLoading
import com.cyvofen.platform.util.hideSoftInput
import kotlinx.coroutines.flow.catch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/personal/city_choose")
class CityChooserActivity : PlatformActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModel<CityChooserViewModel>()

    /**
     * 已载入的全部城市
     */
    private var cities: List<CityInfo> = emptyList()

    /**
     * First is true while the search text is non-empty, and second is the list the adapter shows.
     * It starts as not searching with the empty list.
     */
    var citiesResult: Pair<Boolean, List<CityInfo>> = false to cities

    /**
     * Set on the first DAO emission so that later emissions do not enqueue the city list work
     * again. A recreated activity starts from false.
     */
    private var workEnqueued = false

    lateinit var binding: ActivityCityChooserBinding

    private lateinit var cityAdapter: CityAdapter

    fun getCityViewModel() = viewModel

    /**
     * What the city list work's owner and observer reach the page through.
     */
    class CityWorkHost(@JvmField val activity: CityChooserActivity)

    override fun finish() {
        // 结束前隐藏键盘
        hideKeyboard()

        super.finish()
    }

    private fun hideKeyboard() {
        binding.search.clearFocus()
        hideSoftInput(binding.search)
    }

    private fun updateCities(result: Pair<Boolean, List<CityInfo>>) {
        citiesResult = result

        // A search for "x" with no match gives (true, []), which hides the list and shows the tip.
        // An empty search with an empty list gives (false, []), which hides both. Any non-empty
        // list shows the list and hides the tip.
        val list = citiesResult.second

        // 有城市时才显示列表
        binding.cities.setVisible(list.isNotEmpty())

        // 搜索中且列表不可见时显示搜索提示
        binding.searchTip.setVisible(
            citiesResult.first && !binding.cities.isDisplayed()
        )

        // The adapter is refreshed only while the list is displayed. A hidden list is refreshed on
        // the next update that makes it visible.
        if (binding.cities.isDisplayed()) {
            cityAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCityChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 标题栏
        binding.actionBar.run {
            root.setBackgroundColor(resources.getColor(R.color.primary_white, null))

            back.onClick {
                // 返回
                finish()
            }

            title.text = getString(R.string.personal_info_city_list_title)
        }

        // 搜索输入框
        binding.search.onTextChange { text ->
            updateCities(text.isNotEmpty() to cities.filter { it.displayName.contains(text) })
        }
        binding.searchClear.onClick {
            binding.search.setText(null)
        }

        // 当前城市列表
        cityAdapter = CityAdapter()
        binding.cities.adapter = cityAdapter
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        binding.cities.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            .apply {
                ResourcesCompat.getDrawable(resources, R.drawable.divider_list, null)?.let {
                    setDrawable(it)
                }
            })

        // 加载状态
        viewModel.loading.observe({ lifecycle }) {
            showLoading(it)
        }

        // 载入城市列表
        viewModel.cityInfoDao.allCities
            .catch(LoadCitiesErrorHandler(viewModel))
            .asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe({ lifecycle }) { list ->
                cities = list

                // The DAO flow can emit more than once; every emission is filtered by the search text.
                val text = binding.search.text.toString()
                // Filtering uses the full new list and the current box text, so a search typed
                // before the data arrived still applies.
                updateCities(text.isNotEmpty() to list.filter { it.displayName.contains(text) })

                // 首次载入后启动城市列表任务
                if (!workEnqueued) {
                    workEnqueued = true

                    // Whether the first load was empty is fixed here and passed to the worker
                    // input, the lifecycle owner and the observer.
                    val noCitiesData = cities.isEmpty()
                    val request = OneTimeWorkRequest.Builder(CityListWorker::class.java)
                        .setInputData(Data.Builder().putBoolean("no_cities_data", noCitiesData).build())
                        .build()

                    // The work state LiveData is observed before the request is enqueued, so its
                    // id is already watched when the work starts.
                    WorkManager.getInstance(this)
                        .getWorkInfoByIdLiveData(request.id)
                        .observe(CityChooserLifecycleOwner(CityWorkHost(this), noCitiesData), WorkStateObserver(CityWorkHost(this), noCitiesData))

                    WorkManager.getInstance(this)
                        .enqueue(request)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        hideKeyboard()
    }

    private inner class CityAdapter : RecyclerView.Adapter<CityViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
            val v = LayoutInflater.from(this@CityChooserActivity)
                .inflate(R.layout.item_city, parent, false)

            return CityViewHolder(v)
        }

        /**
         * Counts the filtered list, not the full one, so positions match what updateCities last
         * set.
         */
        override fun getItemCount(): Int = citiesResult.second.size

        override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
            val item = citiesResult.second[position]

            holder.titleView.text = item.displayName
        }
    }

    inner class CityViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        @JvmField
        val activity = this@CityChooserActivity

        /**
         * Casts the inflated root, so the root view of item_city has to be a TextView.
         */
        val titleView: TextView = v as TextView

        init {
            // The click listener receives the holder, which exposes the activity through its
            // activity field.
            v.onClick(CityItemClickListener(this@CityViewHolder))
        }
    }

}

/*
 * Searches a city for charging stations on a Baidu map and shows details for a tapped station.
 * initView binds the view model and click proxy, then initMap takes the map, creates a PoiSearch
 * with poiResultListener and runs the first search for selectedCity. Results are drawn by a
 * StationOverlay, and tapping one of its markers opens an info window built by showStationInfo.
 * The city picker in MapProxyClick changes selectedCity, saves it through SpHelper and searches
 * again. The lifecycle overrides forward pause, resume and destroy to the MapView and release the
 * search.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.databinding.ChargeMapViewBinding
import com.garrilix.dlgj.databinding.ToolFragmentBaiduChargeMapBinding
import com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.CityPickerPopup
import com.lxj.xpopupext.listener.CityPickerListener
import unnamed.PoiOverlay
import unnamed.SpHelper

class ToolBaiDuChargeMapFragment : BaseDbFragment<ToolBaiDuChargeMapViewModel, ToolFragmentBaiduChargeMapBinding>() {


    private var infoWindow: InfoWindow? = null
    private var poiSearch: PoiSearch? = null
    private var baiduMap: BaiduMap? = null
    /**
     * Read once when the fragment is created, using the given district when nothing is saved.
     * showCityPicker overwrites both this field and the stored value.
     */
    private var selectedCity: String =SpHelper.getString("SELECT_CITY_NAME","朝阳区")

    /**
     * On success the old markers are cleared before a new overlay is drawn and zoomed. The overlay
     * also becomes the marker click listener, so taps reach StationOverlay.onPoiClick. Any error
     * code shows a no-stations toast instead.
     */
    private val poiResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult) {
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                baiduMap?.clear()
                val poiOverlay = StationOverlay(baiduMap).apply {
                    setData(poiResult)
                    addToMap()
                    zoomToSpan()
                }
                baiduMap?.setOnMarkerClickListener(poiOverlay)
            }else{
                ToastUtils.show("该位置没有发现充电站")
            }
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
        }
    }

    private fun initMap() {
        mDatabind.mapView.apply {
            showZoomControls(false)
            baiduMap = map
        }

        // 初始化POI检索
        poiSearch = PoiSearch.newInstance()
        // The listener is registered before searchChargeStations runs, because the search reports
        // its result only through it.
        poiSearch?.setOnGetPoiSearchResultListener(poiResultListener)

        searchChargeStations()
    }

    private fun searchChargeStations() {
        // Asks for the first page (pageNum 0) in selectedCity, confined to that city. Running it
        // again after a city change redraws the map through poiResultListener.
        poiSearch?.searchInCity(
            PoiCitySearchOption()
                .city(selectedCity)
                .keyword("充电站")        // 搜索关键词
                .pageNum(0)
                .scope(2)               // 详细信息级别
                .cityLimit(true)        // 限制在指定城市
        )

    }

    private fun hideInfoWindow(view: View) {
        // Hides the window stored by the last showStationInfo call; the view argument is not used.
        baiduMap?.hideInfoWindow(infoWindow)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            viewModel = mViewModel
            proxy = MapProxyClick()
            includedTitleBar.titleBar.setTitle("充电站查询")
            includedTitleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.finish()
                }
            })

        }
        // 初始化地图
        initMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放 POI 搜索资源
        poiSearch?.destroy()
        // 释放 BaiduMap 资源
        mDatabind.mapView.onDestroy()
        // After this, the baiduMap?. calls in the listener and info-window code do nothing.
        baiduMap = null
    }


    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.mapView.onResume()
    }

    inner class StationOverlay(map: BaiduMap?) : PoiOverlay(map) {
        override fun onPoiClick(index: Int): Boolean {
            super.onPoiClick(index)
            // poiResult is the result handed to setData, so index is the marker's position in its
            // allPoi list.
            val poiInfo = poiResult.allPoi[index]
            Log.d("PoiOverlay", "onPoiClick: $poiInfo")
            showStationInfo(poiInfo)
            poiSearch?.searchPoiDetail(
                PoiDetailSearchOption().poiUid(poiInfo.uid)
            )
            // Returning true marks the marker tap as handled.
            return true
        }
    }

    private fun showStationInfo(poiInfo: PoiInfo) {

        // 显示信息窗口
        val viewBinding = ChargeMapViewBinding.inflate(layoutInflater)
        // tag and shop hours come from poiDetailInfo, the detail-level data that the search asks
        // for with scope(2).
        val detailInfo = poiInfo.poiDetailInfo

        viewBinding.apply {
            nameView.text = poiInfo.name
            typeView.text = detailInfo.tag
            timeView.text = detailInfo.shopHours
            addressView.text = poiInfo.address
            phoneView.text  = poiInfo.phoneNum
        }

        viewBinding.rootLayout.setOnClickListener{
            hideInfoWindow(it)
        }



        // The stored window is replaced on each station tap. -100 is its vertical offset from the
        // station's location.
        infoWindow = InfoWindow(
            viewBinding.root,
            poiInfo.location,
            -100
        )
        baiduMap?.showInfoWindow(infoWindow, true)
    }



    inner class MapProxyClick{
        fun showCityPicker() {
            val cityPickerPopup =
                CityPickerPopup(mActivity).apply {
                    setCityPickerListener(object : CityPickerListener {
                        override fun onCityConfirm(
                            province: String,
                            city: String,
                            area: String,
                            v: View?
                        ) {
                            Log.d("CityPickerPopup", "$province - $city - $area")
                            // Only the district is kept as the search city. For province A, city B
                            // and area C, selectedCity becomes C, while the saved detail and the
                            // view-model name become ABC.
                            selectedCity = area
                            SpHelper.putString("SELECT_CITY_NAME", selectedCity)
                            SpHelper.putString("SELECT_CITY_NAME_DETAIL", "${province}${city}${area}")
                            mViewModel.cityName.value = "${province}${city}${area}"
                            // Searching right away redraws the stations for the new district.
                            searchChargeStations()
                        }

                        override fun onCityChange(
                            province: String,
                            city: String,
                            area: String
                        ) {
                        }

                        override fun onCancel() {
                        }
                    })
                }

            // The popup is passed to an XPopup builder before show() is called on it.
            XPopup.Builder(mActivity).asCustom(cityPickerPopup)
            cityPickerPopup.show()//显示弹窗
        }
    }

}

/*
 * Shows charging stations for a chosen district on a Baidu map and lets the user tap a station for
 * its details. initView binds the layout and pads the header, then initMap creates a PoiSearch
 * whose listener draws each successful result through a fresh ChargePoiOverlay. Tapping a marker
 * opens an InfoWindow and starts a detail search for that POI. Confirming a district in
 * CityPickerHelper stores it, pushes the full name to the view model and searches again. The
 * MapView's resume, pause and destroy steps are driven from the fragment's own lifecycle
 * callbacks.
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
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.databinding.ChargeMapViewBinding
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiMainChargeMapBinding
import com.garrilix.dlgj.viewmodel.ToolBaiDuChargeMapViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.popup.CityPickerPopup
import com.lxj.xpopupext.listener.CityPickerListener
import unnamed.PaddingUtils
import unnamed.PoiOverlay
import unnamed.SpHelper
import unnamed.StatusBarUtils

class ToolHuaWeiMainChargeMapFragment : BaseDbFragment<ToolBaiDuChargeMapViewModel, ToolFragmentHuaweiMainChargeMapBinding>() {

    private var baiduMap: BaiduMap? = null
    private var poiSearch: PoiSearch? = null
    private var infoWindow: InfoWindow? = null
    /**
     * Read once at construction from SpHelper key SELECT_CITY_NAME with a built-in fallback;
     * onCityConfirm later stores the picked area (district) here, not the city.
     */
    private var selectedCity = SpHelper.getString("SELECT_CITY_NAME", "朝阳区")

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // The layout's fragment variable gets a CityPickerHelper, so binding expressions can reach
        // showCityPicker.
        mDatabind.fragment = CityPickerHelper()


        //绑定状态栏所再的布局，用以真确的占位
        PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        initMap()
    }

    private fun initMap() {
        mDatabind.mapView.apply {
            showZoomControls(false)
            // Every later map call goes through baiduMap with ?., so they all do nothing once
            // onDestroyView sets it to null.
            baiduMap = map
        }

        poiSearch = PoiSearch.newInstance()
        // poiSearchListener is a property initializer, so it is already set when initView runs
        // even though it is declared below; it must be registered before the first search so that
        // result is not lost.
        poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
        searchChargeStations()
    }

    private val poiSearchListener = object : OnGetPoiSearchResultListener {

        override fun onGetPoiResult(poiResult: PoiResult) {
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Clearing first removes markers and any info window from the previous search; on
                // failure the old markers stay and only the toast appears.
                baiduMap?.clear()
                val overlay = ChargePoiOverlay(baiduMap)
                overlay.setData(poiResult)
                overlay.addToMap()
                overlay.zoomToSpan()
                // A new overlay is registered on every success, replacing the previous click
                // listener, so marker indexes always refer to the latest result.
                baiduMap?.setOnMarkerClickListener(overlay)
            } else {
                ToastUtils.show("该位置没有发现充电站")
            }
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {}
        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {

        }
    }

    inner class ChargePoiOverlay(baiduMap: BaiduMap?) : PoiOverlay(baiduMap) {
        override fun onPoiClick(index: Int): Boolean {
            super.onPoiClick(index)
            // The clicked POI is found by the index the overlay reports within poiResult.allPoi.
            val poiInfo = poiResult.allPoi[index]
            Log.d("PoiOverlay", "onPoiClick: $poiInfo")
            showInfoWindow(poiInfo)
            poiSearch?.searchPoiDetail(PoiDetailSearchOption().poiUid(poiInfo.uid))
            // Returning true marks the marker click as handled.
            return true
        }
    }

    private fun showInfoWindow(poiInfo: PoiInfo) {
        // A fresh, unattached binding is inflated on each click and becomes the InfoWindow's
        // content; name, address and phone come from poiInfo, tag and hours from poiDetailInfo.
        val binding = ChargeMapViewBinding.inflate(layoutInflater)
        val poiDetailInfo = poiInfo.poiDetailInfo
        binding.nameView.text = poiInfo.name
        binding.typeView.text = poiDetailInfo.tag
        binding.timeView.text = poiDetailInfo.shopHours
        binding.addressView.text = poiInfo.address
        binding.phoneView.text = poiInfo.phoneNum
        // The whole window is the close target, so a tap anywhere on it hides it.
        binding.rootLayout.setOnClickListener { onInfoCloseClick(it) }

        // Kept in a field so onInfoCloseClick hides the window most recently shown; -100 is passed
        // as the window's vertical offset from the location.
        infoWindow = InfoWindow(binding.root, poiInfo.location, -100)
        baiduMap?.showInfoWindow(infoWindow, true)
    }

    private fun onInfoCloseClick(view: View) {
        // The clicked view is not used; only the stored infoWindow matters.
        baiduMap?.hideInfoWindow(infoWindow)
    }

    private fun searchChargeStations() {
        // Keyword search in selectedCity for the first page (pageNum 0); cityLimit(true) keeps
        // results inside that area.
        poiSearch?.searchInCity(
            PoiCitySearchOption()
                .city(selectedCity)
                .keyword("充电站")
                .pageNum(0)
                .scope(2)
                .cityLimit(true)
        )
    }


    inner class CityPickerHelper {

        fun showCityPicker() {
            val cityPickerPopup = CityPickerPopup(mActivity)
            cityPickerPopup.setCityPickerListener(object : CityPickerListener {
                override fun onCityChange(province: String, city: String, area: String) {

                }

                override fun onCityConfirm(
                    province: String,
                    city: String,
                    area: String,
                    view: View?
                ) {
                    Log.d("CityPickerPopup", "$province - $city - $area")
                    // The area alone becomes the search key, while province+city+area is saved
                    // under SELECT_CITY_NAME_DETAIL and shown through cityName; for example a
                    // confirmed area X in city Y of province Z stores X and "ZYX".
                    selectedCity = area
                    SpHelper.putString("SELECT_CITY_NAME", selectedCity)
                    SpHelper.putString("SELECT_CITY_NAME_DETAIL", "$province$city$area")
                    mViewModel.cityName.value = "$province$city$area"
                    // The new search's success clears the map, so old stations disappear.
                    searchChargeStations()
                }

                override fun onCancel() {

                }
            })
            XPopup.Builder(mActivity)
                .asCustom(cityPickerPopup)
            cityPickerPopup.show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // poiSearch and the map view are released with the view, and baiduMap is nulled so a late
        // result leaves the map alone.
        poiSearch?.destroy()
        mDatabind.mapView.onDestroy()
        baiduMap = null
    }


    override fun onResume() {
        super.onResume()
        // MapView has its own lifecycle methods, forwarded here and in onPause.
        mDatabind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.mapView.onPause()
    }
}

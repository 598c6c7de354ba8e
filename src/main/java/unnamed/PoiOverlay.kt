package unnamed

import android.os.Bundle
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.poi.PoiResult
import com.garrilix.dlgj.R

/**
 * Shows the places of a POI search as markers on a map, one per place with a location. A tap on
 * one of its markers reaches onPoiClick with the place's index in poiResult.allPoi.
 */
open class PoiOverlay(private val baiduMap: BaiduMap?) : BaiduMap.OnMarkerClickListener {

    lateinit var poiResult: PoiResult
        private set

    private val markers = ArrayList<Marker>()

    fun setData(result: PoiResult) {
        poiResult = result
    }

    fun addToMap() {
        val map = baiduMap ?: return
        poiResult.allPoi.forEachIndexed { index, poi ->
            val location = poi.location ?: return@forEachIndexed
            markers += map.addOverlay(
                MarkerOptions().position(location)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_charge_marker))
                    .extraInfo(Bundle().apply { putInt(KEY_INDEX, index) })
            ) as Marker
        }
    }

    /** Moves the map so that it shows every marker of this overlay. */
    fun zoomToSpan() {
        if (markers.isEmpty()) return
        val bounds = LatLngBounds.Builder()
        markers.forEach { bounds.include(it.position) }
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()))
    }

    /** True when the tap was handled; the overlay itself does nothing with it. */
    open fun onPoiClick(index: Int): Boolean = false

    override fun onMarkerClick(marker: Marker): Boolean =
        marker in markers && onPoiClick(marker.extraInfo.getInt(KEY_INDEX))

    private companion object {
        const val KEY_INDEX = "index"
    }
}

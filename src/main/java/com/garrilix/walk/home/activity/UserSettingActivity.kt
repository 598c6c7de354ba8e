/*
 * Builds the settings page in code as a vertical list with one padded TextView per feature passed
 * in the "HomeMeFeaturesList" extra. Tapping a row opens WebViewActivity with that feature's url
 * as "Url" and its text as "Title".
 */
package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.webview.WebViewActivity

/** Settings: the Me tab's features that its list leaves out ("HomeMeFeaturesList"); a tap opens one. */
class UserSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "设置"
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // If the extra is missing or is not a List, the safe cast gives null and the page stays
        // empty. The element type is not checked by the cast.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra("HomeMeFeaturesList") as? List<HomeMeFeatures.DataBean.ListBean>)?.forEach { feature ->
            list.addView(TextView(this).apply {
                text = feature.text
                setPadding(32, 32, 32, 32)
                setOnClickListener {
                    startActivity(Intent(context, WebViewActivity::class.java).putExtra("Url", feature.url).putExtra("Title", feature.text))
                }
            })
        }
        setContentView(list)
    }
}

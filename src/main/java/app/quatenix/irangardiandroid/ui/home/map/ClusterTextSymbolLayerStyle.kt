/*
 * Styles the white labels that show each cluster's count, taking the text from
 * ClusterTextFormatter. Like ClusterCircleLayerStyle, the labels disappear at clusterZoom.
 */
package app.quatenix.irangardiandroid.ui.home.map

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

/** Text labels showing the cluster count. */
internal class ClusterTextSymbolLayerStyle(private val clusterZoom: Double) :
    (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.textField(Expression.format(ClusterTextFormatter))
        layer.textSize(14.0)
        layer.textColor(Color.WHITE)
        layer.textIgnorePlacement(true)
        layer.textAllowOverlap(true)
        layer.maxZoom(clusterZoom)
    }
}

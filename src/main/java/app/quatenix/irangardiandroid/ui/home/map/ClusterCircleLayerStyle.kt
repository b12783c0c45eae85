/*
 * Styles the circle layer drawn for map clusters. Applied as a CircleLayerDsl block, it colours
 * each cluster by its point count, gives it a fixed radius, shows only cluster features and hides
 * the layer from clusterZoom upward.
 */
package app.quatenix.irangardiandroid.ui.home.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import mapstyle.ClusterExpressions
import palette.MapLayerPaletteColors

/**
 * Each row of layers pairs a count threshold at index 0 with a palette index at index 1. For
 * example, [[100,a],[10,b],[0,c]] colours counts below 10 with c, counts from 10 to 99 with b and
 * counts of 100 or more with a.
 */
class ClusterCircleLayerStyle(
    private val layers: Array<IntArray>,
    private val clusterZoom: Double
) : (CircleLayerDsl) -> Unit {
    override fun invoke(circle: CircleLayerDsl) {
        circle.circleColor(stepColorExpression())
        circle.circleRadius(18.0)
        circle.maxZoom(clusterZoom)
        circle.filter(ClusterExpressions.isCluster())
    }

    // Colour picked by cluster count: layers[2] below the first stop, then layers[1], then layers[0].
    private fun stepColorExpression() = Expression.step(
        ClusterExpressions.clusterCount(),
        Expression.literal(MapLayerPaletteColors.layerColor(layers[2][1])),
        Expression.literal(layers[1][0].toDouble()) to
            Expression.literal(MapLayerPaletteColors.layerColor(layers[1][1])),
        Expression.literal(layers[0][0].toDouble()) to
            Expression.literal(MapLayerPaletteColors.layerColor(layers[0][1]))
    )

}

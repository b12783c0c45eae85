package app.quatenix.irangardiandroid.ui.home.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import mapstyle.ClusterExpressions

/** Icons for places that are not part of a cluster. */
internal val ClusterSymbolLayerStyle = { layer: SymbolLayerDsl ->
    layer.iconImage(Expression.match(ClusterIconMatchBlock))
    layer.iconSize(1.0)
    layer.iconAllowOverlap(true)
    layer.iconIgnorePlacement(true)
    layer.filter(Expression.not(ClusterExpressions.isCluster()))
    Unit
}

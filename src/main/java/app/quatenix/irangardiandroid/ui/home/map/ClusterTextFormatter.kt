package app.quatenix.irangardiandroid.ui.home.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import mapstyle.ClusterExpressions

/** Single format section holding the cluster count. */
internal val ClusterTextFormatter = { builder: Expression.FormatBuilder ->
    builder.formatSection(ClusterExpressions.clusterCount())
    Unit
}

/*
 * Contract for action data: an environment container, integer flags and a Bundle of extras.
 */
package club.draralor.nrouter.api.action

import android.os.Bundle
import club.draralor.nrouter.api.base.TypeDataContainer

interface ActionData {
    val envs: TypeDataContainer
    var flags: Int
    val extras: Bundle
}

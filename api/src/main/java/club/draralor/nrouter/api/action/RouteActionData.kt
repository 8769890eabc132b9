/*
 * Action data extended with the string route URI it is addressed to.
 */
package club.draralor.nrouter.api.action

interface RouteActionData : ActionData {

    /** route uri */
    val uri: String

}

package club.draralor.nrouter.api.base

/**
 * Container for a request's environment values; ActionData.envs holds one.
 */
class TypeDataContainer

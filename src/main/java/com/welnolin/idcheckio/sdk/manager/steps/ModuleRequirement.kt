package com.welnolin.idcheckio.sdk.manager.steps

/**
 * Used to describe what the state of each of the [EnumModule] must be at the beginning of a [Step].
 * Those states will be enforced by the [StepsController] when we enter a new step.
 * If one the modules is in a different state, the controller will notify the corresponding [EnumModule] to force the
 * state to be matched.
 */
enum class ModuleRequirement {
    /**
     * Means that the [EnumModule] must be started before continuing.
     * If it is already running, nothing will happen
     */
    NEEDED,

    /**
     * Means that the [EnumModule] must not be running.
     * If it isn't running, nothing will happen
     */
    NOT_NEEDED,

    /**
     * Means that the [EnumModule] must physically release all resources.
     * This state ensures that the resource used by the [EnumModule] is completely free.
     *
     * This may be used when two different [EnumModule] are used one after the another with the same resource (camera,
     * socket, ...). This is an all-or-nothing option.
     *
     * Prefer to use [NOT_NEEDED] instead if you can manage the data management yourself.
     */
    FORCE_DESTROY,

    /**
     * Means that the [EnumModule] must physically release all resources and be restarted.
     * This state ensures that the resource used by the [EnumModule] is completely free and clean.
     *
     * Use this for modules that are able to continue working after a step but need a complete cleaning when going into
     * a `side-agnostic` step.
     *
     * Prefer to use [NOT_NEEDED] instead if you can manage the data management yourself.
     */
    FORCE_RESTART
}

package app.session

/**
 * The slot of a stateless mapper: the repositories hold one per response and only ever ask it for
 * its class.
 */
class DefaultFactories

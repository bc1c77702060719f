package repository

/**
 * The member's pre-orders; its implementation is `order.OrderRepositoryImpl`.
 */
interface OrderRepository

package app.mapper;

/**
 * Stands for every stateless mapper whose code was inlined into its callers: the fields that hold
 * one are only null-checked (getClass()), so one class serves all their names.
 */
public final class StatelessMapper {
}

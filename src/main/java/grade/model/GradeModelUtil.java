package grade.model;

/**
 * Declares no fields or methods of its own.
 */
public final class GradeModelUtil {
}

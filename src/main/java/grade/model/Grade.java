/*
 * Value object for one grade choice: a title, a numeric grade and a mutable selected flag, with
 * equals and hashCode over all three.
 */
package grade.model;

import kotlin.jvm.internal.Intrinsics;

public final class Grade {

    public final String title;
    public final int grade;
    /**
     * selected is the only mutable field yet counts in equals and hashCode, so toggling it changes
     * the hash of an item already used as a key.
     */
    public boolean selected;

    public Grade(String title, int grade, boolean selected) {
        this.title = title;
        this.grade = grade;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // instanceof 判空
            if (obj instanceof Grade) {
                Grade grade = (Grade) obj;
                if (!Intrinsics.areEqual(title, grade.title) || this.grade != grade.grade || selected != grade.selected) return false;
                return true;
            }
            return false;
        }
        return true;
    }

    public String toString() {
        return new StringBuilder("Grade(title=").append(title).append(", grade=").append(grade).append(", select=").append(selected).append(")").toString();
    }

    public int hashCode() {
        String str = title;
        // A null title counts as 0; each term is multiplied by 31 before the next is added.
        return ((((str != null ? str.hashCode() : 0) * 31) + Integer.hashCode(grade)) * 31) + (selected ? 1 : 0);
    }

}

package app.agent.control;

import java.util.Objects;

/**
 * Both fields may be null. equals and hashCode treat two nulls as equal.
 */
public final class AppendResult {
    public final Integer rootIndex;
    public final String truncatedReason;

    public AppendResult(Integer n2, String string) {
        this.rootIndex = n2;
        this.truncatedReason = string;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppendResult)) {
            return false;
        }
        object = (AppendResult)object;
        if (!Objects.equals(this.rootIndex, ((AppendResult)object).rootIndex)) {
            return false;
        }
        return Objects.equals(this.truncatedReason, ((AppendResult)object).truncatedReason);
    }

    public int hashCode() {
        Integer n2 = this.rootIndex;
        int n3 = 0;
        int n4 = n2 == null ? 0 : n2.hashCode();
        String string = this.truncatedReason;
        if (string != null) {
            n3 = string.hashCode();
        }
        // The hash is 31 * hash(rootIndex) + hash(truncatedReason), with null counted as 0. For
        // example, rootIndex 2 with a null reason gives 2 * 31 + 0 = 62.
        return n4 * 31 + n3;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("AppendResult(rootIndex=");
        stringBuilder.append(this.rootIndex);
        stringBuilder.append(", truncatedReason=");
        stringBuilder.append(this.truncatedReason);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

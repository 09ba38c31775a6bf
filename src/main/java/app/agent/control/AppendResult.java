package app.agent.control;

import java.util.Objects;

/**
 * Both fields may be null. equals and hashCode treat two nulls as equal.
 */
public final class AppendResult {
    public final Integer rootIndex;
    public final String truncatedReason;

    public AppendResult(Integer rootIndex, String truncatedReason) {
        this.rootIndex = rootIndex;
        this.truncatedReason = truncatedReason;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppendResult)) {
            return false;
        }
        AppendResult other = (AppendResult) object;
        if (!Objects.equals(this.rootIndex, other.rootIndex)) {
            return false;
        }
        return Objects.equals(this.truncatedReason, other.truncatedReason);
    }

    public int hashCode() {
        int rootHash = this.rootIndex == null ? 0 : this.rootIndex.hashCode();
        int reasonHash = this.truncatedReason == null ? 0 : this.truncatedReason.hashCode();
        // The hash is 31 * hash(rootIndex) + hash(truncatedReason), with null counted as 0. For
        // example, rootIndex 2 with a null reason gives 2 * 31 + 0 = 62.
        return rootHash * 31 + reasonHash;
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

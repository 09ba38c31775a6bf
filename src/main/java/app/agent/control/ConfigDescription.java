package app.agent.control;

import outline.SharedSteps;

/**
 * label must be non-null, because equals and hashCode call methods on it.
 */
public final class ConfigDescription {
    public final String label;
    public final boolean encrypted;
    public final boolean developmentOnly;

    public ConfigDescription(String label, boolean encrypted, boolean developmentOnly) {
        this.label = label;
        this.encrypted = encrypted;
        this.developmentOnly = developmentOnly;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConfigDescription)) {
            return false;
        }
        ConfigDescription other = (ConfigDescription) object;
        // All three fields must match. Two descriptions that differ only in a flag are not equal.
        if (!this.label.equals(other.label)) {
            return false;
        }
        if (this.encrypted != other.encrypted) {
            return false;
        }
        return this.developmentOnly == other.developmentOnly;
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares.
        return SharedSteps.hashStep(this.label.hashCode() * 31, 31, this.encrypted) + Boolean.hashCode(this.developmentOnly);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Description(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", encrypted=");
        stringBuilder.append(this.encrypted);
        stringBuilder.append(", developmentOnly=");
        stringBuilder.append(this.developmentOnly);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

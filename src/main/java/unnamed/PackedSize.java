package unnamed;

/**
 * 封装式尺寸类：宽度和高度打包在一个 long 中
 */
public final class PackedSize {

    /**
     * 封装的尺寸值（Long类型）
     * 前32位表示宽度，后32位表示高度
     * 宽度和高度均为Float类型，使用IEEE 754浮点格式存储
     */
    public final long packedValue;

    /**
     * 构造函数
     *
     * @param packedValue 封装的尺寸值，格式：[宽度(32位)][高度(32位)]
     */
    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * 比较两个Long值是否相等
     *
     * @param v1 第一个值
     * @param v2 第二个值
     * @return 相等返回true，否则false
     */
    public static final boolean isEqual(long v1, long v2) {
        return v1 == v2;
    }

    /**
     * 获取尺寸的最小维度（宽度和高度中的较小值）
     *
     * @param packedValue 封装的尺寸值
     * @return 最小维度（Float类型）
     */
    public static final float minDimension(long packedValue) {
        // 计算宽度（高32位，掩码0x7FFFFFFF清除符号位）
        float width = Float.intBitsToFloat((int) ((packedValue >> 32) & 0x7FFFFFFF));
        // 计算高度（低32位，掩码0x7FFFFFFF清除符号位）
        float height = Float.intBitsToFloat((int) (packedValue & 0x7FFFFFFF));
        return Math.min(width, height);
    }

    /**
     * 判断尺寸是否为空（宽度或高度≤0，或未指定值）
     *
     * @param packedValue 封装的尺寸值
     * @return 为空返回true，否则false
     */
    public static final boolean isEmpty(long packedValue) {
        // 未指定值：宽度和高度均为NaN
        final long UNSPECIFIED_PACKED = 9205357640488583168L;
        // Only this exact bit pattern counts as unspecified. Any other NaN component fails both
        // comparisons below, so the size is not treated as empty.
        if (packedValue == UNSPECIFIED_PACKED) return true;

        float width = Float.intBitsToFloat((int) (packedValue >> 32));
        float height = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
        // A zero width or height is enough for the size to count as empty.
        return width <= 0.0f || height <= 0.0f;
    }

    /**
     * 生成尺寸的描述字符串
     *
     * @param packedValue 封装的尺寸值
     * @return 尺寸描述（未指定时为"Size.Unspecified"）
     */
    public static String describe(long packedValue) {
        final long UNSPECIFIED_PACKED = 9205357640488583168L;
        if (packedValue == UNSPECIFIED_PACKED) {
            return "Size.Unspecified";
        }

        float width = Float.intBitsToFloat((int) (packedValue >> 32));
        float height = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
        return "Size(" + Equality.formatFloat(width) + ", " + Equality.formatFloat(height) + ")";
    }

    /**
     * equals方法重写
     *
     * @param obj 比较对象
     * @return 相等返回true，否则false
     */
    @Override
    public boolean equals(Object obj) {
        // Compares raw bits, so sizes with different NaN patterns or with 0.0 against -0.0 are
        // unequal.
        return obj instanceof PackedSize && this.packedValue == ((PackedSize) obj).packedValue;
    }

    /**
     * hashCode方法重写
     *
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        // 哈希码计算：将Long拆分为高低32位异或
        return (int) (packedValue ^ (packedValue >>> 32));
    }

    /**
     * toString方法重写
     *
     * @return 尺寸描述字符串
     */
    @Override
    public String toString() {
        return describe(packedValue);
    }

}

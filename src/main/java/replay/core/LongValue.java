/*
 * Mutable holder for a single long, readable through the public field or through getValue.
 */
package replay.core;

/**
 * 长整型值对象
 */
public class LongValue {
	
	public long value = 0;
	
	public LongValue(long v) {
		this.value = v;
	}
	
	/**
	 * 获取当前值
	 * @return 当前值
	 */
	public long getValue() {
		return value;
	}

}

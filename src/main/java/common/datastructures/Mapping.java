package common.datastructures;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Saves mappings from key to value (m component) and the reversed mapping from value to key
 * components. A key may be mapped to several values and a value to several keys; 
 * a key/value pair is only stored once.
 */
public class Mapping<K, V>
{
	/**
	 * m component of the mapping - key gets the set of values it is mapped to
	 */
	private HashMap<K, HashSet<V>> map;
	
	/**
	 * reversed m component of the mapping - value gets the set of keys it is mapped to
	 */
	private HashMap<V, HashSet<K>> reversedMap;
	
	/**
	 * number of key/value mappings
	 */
	private int mapCounter;


	/**
	 * Starts empty with a zero mapping count.
	 */
	public Mapping()
	{
		map = new HashMap<K, HashSet<V>>();
		reversedMap = new HashMap<V, HashSet<K>>();
		mapCounter = 0;
	}

	public Set<K> getKeySet()
	{
		return map.keySet();
	}

	public Set<V> getValueSet()
	{
		return reversedMap.keySet();
	}

	/**
	 * The count grows only when the pair is new, so putting the same pair twice leaves
	 * numberOfMappings unchanged.
	 */
	public void put(K key, V val)
	{
		boolean isMappingAdded = false;
		HashSet<V> currValues = map.get(key);
		if (currValues == null)
		{
			currValues = new HashSet<V>();
			map.put(key, currValues);
		}
		isMappingAdded = currValues.add(val);

		// The reverse side is always updated so both maps stay in step.
		HashSet<K> currKeys = reversedMap.get(val);
		if (currKeys == null)
		{
			currKeys = new HashSet<K>();
			reversedMap.put(val, currKeys);
		}
		currKeys.add(key);
		if (isMappingAdded)
		{
			mapCounter ++;
		}
	}

	/**
	 * Returns null for an unknown key, and the live set, so changes to it bypass the counter.
	 */
	public Set<V> getValueForKey(K key)
	{
		return this.map.get(key);
	}

	public Set<K> getKeyForValue(V val)
	{
		return reversedMap.get(val);
	}

	public int numberOfMappings()
	{
		return mapCounter;
	}

	/**
	 * Subtracts every value of the key from the count before unlinking it from the reverse map.
	 */
	public void removeKey(K k)
	{
		Set<V> vals = map.get(k);
		map.remove(k);
		if (vals == null)
			return;
		mapCounter -= vals.size();

		HashSet<K> keys;
		for (V val : vals)
		{
			keys = reversedMap.get(val);
			// Emptied reverse sets are kept, so the value stays in getValueSet.
			if (keys != null)
				keys.remove(k);
		}
	}

	/**
	 * Counts down only for pairs that were actually removed.
	 */
	public void removeValue(V v)
	{
		Set<K> keys = reversedMap.get(v);
		reversedMap.remove(v);
		if (keys == null)
			return;

		HashSet<V> vals;
		for (K key : keys)
		{
			vals = map.get(key);
			if (vals != null && vals.remove(v))
				mapCounter --;
		}
	}
}

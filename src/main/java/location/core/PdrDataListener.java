/*
 * Single callback through which producers hand over each PdrData item.
 */
package location.core;

/**
 * PDR 融合原始数据采集回调.
 */
public interface PdrDataListener {

  void onPdrData(PdrData pdrData);

}

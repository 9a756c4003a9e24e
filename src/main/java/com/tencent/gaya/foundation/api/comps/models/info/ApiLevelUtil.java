package com.tencent.gaya.foundation.api.comps.models.info;

import com.tencent.gaya.framework.tools.TextUtils;

public class ApiLevelUtil {

  /**
   * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
   *
   * @param version1      版本号1
   * @param version2      版本号2
   * @param charactersLen 版本号长度
   * @return 比较结果
   */
  public static int compareTo(String version1, String version2, int charactersLen) {
    // If either version is empty, they compare as equal.
    if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
      return 0;
    }

    if (version1.equals(version2)) {
      return 0;
    }

    String[] versionArray1 = version1.split("\\.");
    String[] versionArray2 = version2.split("\\.");

    int index = 0;
    int diff = 0;
    for (int i = 0; i < charactersLen; i++) {
      String v1 = index < versionArray1.length ? versionArray1[index] : "0";
      String v2 = index < versionArray2.length ? versionArray2[index] : "0";
      try {
        // A segment that fails to parse keeps diff at 0, so it counts as equal to the other side.
        diff = Integer.valueOf(Integer.parseInt(v1)).compareTo(Integer.valueOf(Integer.parseInt(v2)));
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (diff != 0) {
        return diff;
      }
      index++;
    }
    return diff;
  }

  /**
   * 比较版本号的大小,如果第一个版本号比第二个版本号高,则返回true,否则返回false
   *
   * @param version1         版本号1
   * @param version2         版本号2
   * @param alphaCharactersLen 版本号长度
   * @return 比较结果
   */
  public static boolean compareHighThanTarget(String version1, String version2, int alphaCharactersLen) {
    // An empty version is never higher or lower and always counts as equal.
    return compareTo(version1, version2, alphaCharactersLen) > 0;
  }

  /**
   * 比较版本号的大小,如果第一个版本号比第二个版本号低,则返回true,否则返回false
   *
   * @param version1         版本号1
   * @param version2         版本号2
   * @param alphaCharactersLen 版本号长度
   * @return 比较结果
   */
  public static boolean compareLowThanTarget(String version1, String version2, int alphaCharactersLen) {
    return compareTo(version1, version2, alphaCharactersLen) < 0;
  }

  /**
   * 比较版本号的大小,如果第一个版本号等于第二个版本号,则返回true,否则返回false
   *
   * @param version1         版本号1
   * @param version2         版本号2
   * @param alphaCharactersLen 版本号长度
   * @return 比较结果
   */
  public static boolean compareEqualsTarget(String version1, String version2, int alphaCharactersLen) {
    return compareTo(version1, version2, alphaCharactersLen) == 0;
  }

}

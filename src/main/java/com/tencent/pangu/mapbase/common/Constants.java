/*
 * Gathers the integer codes used for route types, regions, road attributes, guidance tips,
 * cameras, traffic and cruise events, warning signs, smart location states, log levels and network
 * settings. Each group sits in its own nested static class of public static final ints, and each
 * group is paired with an empty source-retention annotation named after it. Nothing here holds
 * state or runs at runtime. What matters to callers is each number and how the numbers are spread
 * within a group.
 */
package com.tencent.pangu.mapbase.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every constant is a primitive static final int set by a literal, so javac copies the value into
 * any class that reads it. A changed number takes effect there only after that class is
 * recompiled. Several names recur across groups with different values: Parking is 4 in
 * RouteForWhatContants but 6 in RoadKindConstants and RouteMatchSceneConstants. Always qualify a
 * constant by its group.
 */
public class Constants {


    /**
     * Codes are sparse and start at 1: 1 to 4, 11, 12, 20, 30, 99, 100 and 101, with -1 for
     * unknown. A zero, such as an int field never assigned, matches none of them, so it is neither
     * a valid type nor SubRouteType_UNKNOWN.
     */
    public static class BusSubConstants {
        public static final int SubRouteType_BUS = 1;//公交汽车
        public static final int SubRouteType_SUBWAY = 2;//地铁
        public static final int SubRouteType_CAR = 3;//开车
        public static final int SubRouteType_WALK = 4;//走路
        public static final int SubRouteType_TRAIN = 11;//火车
        public static final int SubRouteType_CHSR = 12;//高铁
        public static final int SubRouteType_COACH = 20;//长途汽车
        public static final int SubRouteType_PLANE = 30;//飞机
        public static final int SubRouteType_TRANS = 99;
        public static final int SubRouteType_BIKE = 100;//骑行
        public static final int SubRouteType_TAXI = 101;//打车
        public static final int SubRouteType_UNKNOWN = -1;//未知
    }

    /**
     * Values run 0 to 3 without gaps. Since Mainland is 0, an int that was never set reads as
     * Mainland rather than as missing.
     */
    public static class RegionConstants {
        public static final int Mainland = 0;     // 大陆
        public static final int Hongkong = 1; //香港
        public static final int Taiwan = 2; //台湾
        public static final int Macao = 3;  //澳门
    }

    /**
     * With SOURCE retention the compiler drops this marker, so reflection cannot see it at
     * runtime. It declares no elements and no target, so it limits neither where it may be placed
     * nor which ints a marked value may hold.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegionType {
    }

    /**
     * Declared out of numeric order (0, 32, 31, 33, 34) and with a gap below 31, so neither
     * declaration order nor position can stand in for the value.
     */
    public static class RoadFeatureInfoConstants {
        public static final int None = 0;  //正常道路上无信智控制设施的路段
        public static final int ContinuousCurve = 32; 	//连续急弯
        public static final int InterTiming = 31; 		// 区间限速（路段上的测速区间）
        public static final int SmartInclineIn = 33;
        public static final int SmartInclineOut = 34;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoadFeatureInfoType {
    }


    /**
     * Only 0 and 27 to 30 are used; the ReasonTendency note shows the text form, with the distance
     * to the jam's tail and the expected delay.
     */
    public static class TrafficExtraDIConstants {
        public static final int None = 0;  //无
        public static final int LightWait = 27; // 排队
        public static final int Reason = 28; // 拥堵原因，有图标
        public static final int Tendency = 29; // 拥堵趋势，有图标
        public static final int ReasonTendency = 30; // 拥堵原因与趋势，文字类型，带图标a 距离拥堵尾部还有1.6公里，预计堵车4分钟
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrafficExtraDIType {
    }


    /**
     * Declared apart from BusSubConstants further up; the two are linked by name only, and like
     * the other markers it carries no list of values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BusSubType {
    }


    /**
     * Two keys, 0 and 1, choosing which set of URLs a caller means; the trailing notes list what
     * each set covers.
     */
    public static class UrlKeyConstants {
        public static final int SDK_URL_KEY = 0;    // SDK自己用的URL key，包括开屏广告，更新地图相关URL
        public static final int OTHER_URL_KEY = 1;    // 路书尾部广告、诱导广告、语音tts等URL
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UrlKey {
    }

    /**
     * Values 0 to 4 without gaps; Car is 0, so a mode that was never assigned reads as driving.
     */
    public static class VehicleModeConstants {
        public static final int Car = 0;            //驾车
        public static final int Walk = 1;           //步行
        public static final int Bicycle = 2;        //二轮车
        public static final int Electric = 3;       //电动车
        public static final int Bus = 4;            //公交车
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VehicleModeType {
    }

    /**
     * Uses 0 to 2, 4 to 13 and 20, skipping 3 and 14 to 19. InnerRoad is 13 here but 20 in
     * RoadKindConstants, so the two must not be mixed.
     */
    public static class GuidanceTipTypeConstants {
        public static final int None = 0;           //无
        public static final int GasStation = 1;     //加油站，充电站
        public static final int SeatingArea = 2;    //服务区
        public static final int Camera = 4;         //电子眼
        public static final int TollStation = 5;    //收费站
        public static final int JunctionPoint = 6;  //节点
        public static final int TunnelEntrance = 7; //隧道口
        public static final int ForceGuidance = 8;  //强制诱导路口
        public static final int RoundaboutExit = 9; //环岛出口
        public static final int WarningSigns = 10;  //警示牌
        public static final int Straight = 11;      //直行
        public static final int ICJCT = 12;         //高速相关路口，SA, JCT, IC
        public static final int InnerRoad = 13;     //园内道路
        public static final int SpecialGuidance = 20;   //特殊诱导
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GuidanceTipType {
    }

    /**
     * Sparse codes 0, 7, 8, 12 and 16; only NONE is zero, so an int field left at its default
     * means no cruise event.
     */
    public static class CruiseEventConstants {
        public static final int NONE = 0; // 无巡航事件
        public static final int WARNING_SIGN = 7; // 到达事件点中心预警标志图标
        public static final int CAMERA = 8; // 进入事件点中心时闪现电子眼图标
        public static final int EVENT = 12; // 进入事件点，展示对应的交通或者电子眼事件
        public static final int TRAFFIC_BUBBLE = 16; // 进入资源位点中心时闪现交通气泡图标
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CruiseEventType {
    }

    /**
     * Contiguous 1 to 11 with no zero entry, so 0 lies outside this set rather than meaning none.
     */
    public static class TrafficEventConstants {   // 交通事件类型

        public static final int ACCIDENT = 1;         // 事故
        public static final int RESTRICTION = 2;      // 交通管制
        public static final int CONSTRUCTING = 3;     // 施工
        public static final int BARRIER = 4;          // 路障
        public static final int GATHERING = 5;        // 聚集举报
        public static final int BAD_WEATHER = 6;      // 恶劣天气
        public static final int DISASTER = 7;         // 灾难提醒
        public static final int JAM = 8;              // 道路拥堵
        public static final int POLICE = 9;           // 警察
        public static final int MINOR_ACCIDENT = 10;  // 小事故
        public static final int DEEP_WATER = 11;      // 深水驾车
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TrafficEventType {
    }

    /**
     * Only 1 and 2; a value of 0 belongs to neither bubble kind.
     */
    public static class RouteExplainBubbleConstants {

        public static final int HasText = 1;            //有文字类型的气泡图
        public static final int OnlyIcon = 2;             //只有Icon的气泡图

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteExplainBubbleType {
    }

    /**
     * 警示标志类型
     */
    public static class WarningSignConstants {

        /**
         * Codes 1 to 52 run without gaps and then jump to 98 and 99. The left and right
         * reverse-curve signs are 3 and 47, so they are not neighbours.
         */
        public static final int SharpLeftRoad = 1;					// 急左弯路
        public static final int SharpRightRoad = 2; 				// 急右弯路
        public static final int ReverseRoadLeft = 3; 				// 左反向弯路
        public static final int ContinuousDetour = 4; 				// 连续弯路
        public static final int UpSteepSlope = 5; 					// 上陡坡
        public static final int DownSteepSlope = 6; 				// 下陡坡
        public static final int BothNarrow = 7; 					// 双侧变窄路
        public static final int RightNarrow = 8; 					// 右侧变窄
        public static final int LeftNarrow = 9; 					// 左侧变窄
        public static final int NarrowBridge = 10; 					// 窄桥
        public static final int OppositeRoad = 11; 					// 相对通行
        public static final int MindChildren = 12; 					// 注意儿童
        public static final int MindLivestock = 13; 				// 注意牲畜
        public static final int MindRock = 14; 						// 注意落石
        /**
         * MindRockEx has the same description as MindRock (14) yet is a separate value, and
         * DamRoad and DamRoadEx (20 and 21) are a second such pair.
         */
        public static final int MindRockEx = 15; 					// 注意落石
        public static final int MindCrosswind = 16; 				// 注意侧风
        public static final int SlipperyRoad = 17; 					// 易滑路
        public static final int AlongMountain = 18; 				// 傍山险路
        public static final int AlongMountainEx = 19;               // 临山险路
        public static final int DamRoad = 20; 						// 沿水坝行
        public static final int DamRoadEx = 21; 					// 沿水坝行
        public static final int Village = 22; 						// 过村庄
        public static final int CamelBackBridge = 23; 				// 驼峰桥
        public static final int UnevenRoad = 24; 					// 不平路
        public static final int WaterRoad = 25; 					// 易积水
        public static final int RailwayCrossingManaged = 26;        // 有人看守铁路道口
        public static final int RailwayCrossingWild = 27;             // 无人看守铁路道口
        public static final int AccidentProneSection = 28; 		    // 事故多发路段
        public static final int Detour = 29; 						// 绕行
        public static final int DetourLeft = 30; 					// 靠左绕行
        public static final int DetourRight = 31;					// 靠右绕行
        public static final int Caution = 32;					    // 注意
        public static final int NoOvertake = 33;					// 禁止超车
        public static final int AllowOvertake = 34;				    // 解除禁止超车
        public static final int Honking = 35;						// 鸣笛
        public static final int ContinuousDownSlope = 36;	        // 连续下坡
        public static final int TextWarning = 37;					// 文字警示
        public static final int MindLeftMerge = 38;					// 注意左侧合流
        public static final int MindRightMerge = 39; 				// 注意右侧合流
        public static final int StopGiveway = 40; 					// 停车让行
        public static final int EncounterGiveway = 41; 			    // 会车让行
        public static final int SlowdownGiveway = 42; 	            // 减速让行
        public static final int TurnOnLightInTunnel = 43; 		    // 隧道开灯
        public static final int TidalLane = 44; 					// 潮汐车道
        public static final int ProtrudingRoad = 45;    			// 路面凸起
        public static final int SinkingRoad = 46;					// 路面凹陷
        public static final int ReverseRoadRight = 47;			    // 右反向弯路
        public static final int TrafficAccidentBlackSpots = 48; 	// 交通事故多发路段
        public static final int LaneSlideSlop = 49;       			// 侧向风险
        public static final int DirtRoad = 50;					    // 土路
        public static final int GroundSink = 51;					//	地面塌陷
        public static final int Collapse = 52;					    // 隧道塌方
        public static final int QuarantineStation = 98; 			//检疫局
        public static final int Zebra = 99; 						// 人行横道
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WarningSignType {
    }


    /**
     * Statuses 0 to 4 without gaps; 0 means the route did not pass through a restricted area.
     */
    public static class RoutePlanLimitConstants {
        public static final int LimitStatusNoLimit = 0; //未途经限行区域
        public static final int LimitStatusThroughLimitArea = 1;   //途径限行区域
        public static final int LimitStatusMayAvoidLimit = 2;      //可以避开限行区域
        public static final int LimitStatusLimitAreaAvoided = 3;   //限行区域已避开
        public static final int LimitStatusLimitAreaCannotAvoided = 4;       //限行区域无法避开
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoutePlanLimitStatus {
    }

    /**
     * Values run 0 to 14 except 3, which no constant here uses; a plain range check would accept
     * 3.
     */
    public static class RouteForWhatContants
    {
        public static final int Unknown = 0; 					// 未知
        public static final int Navigation = 1; 				// 导航
        public static final int Deviation = 2; 				    // 偏航
        public static final int Parking = 4; 					// 找车
        public static final int Add = 5; 						// 增加算路，沿途搜区后的检索算路、并发添加多个搜索结果点算路，先选路（不会走引导接口）时添加途经点、目的点后算路
        public static final int Parallel = 6; 					// 并行算路
        public static final int PassDivergenceWithCur = 7; 	 	// 替换当前点
        public static final int PassDivergenceWithComponent = 8; // 替换成分
        public static final int Refresh = 9; 			        // 刷新路线
        public static final int AddViaPoint = 10;               // 新增一个或多个途经点
        public static final int DelViaPoint = 11;               // 删除一个或多个途经点
        public static final int PreferenceChanged = 12;	        // 用户更换导航偏好，需要重新路线规划
        public static final int SilentAdd = 13;					// 静默加载 并行算路
        public static final int RecommendParking = 14;	        // 推荐车位，每个推荐车位动态规划路线
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteForWhat {
    }

    /**
     * None is -1 and the active states are 10001 to 10003, so 0 matches no status in this group.
     */
    public static class SmartLocConstants {
        public static final int SmartNone = -1;         //智能定位没有生效
        public static final int SmartStart = 10001;     //开始智能定位
        public static final int SmartStop = 10002;      //结束智能定位
        public static final int SmartRunning = 10003;   //智能定位算法正常运行
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SmartLocStatus {
    }

    /**
     * Unlike SmartLocConstants, 0 is a real value here (tunnel), so only -1 means smart location
     * is not in effect.
     */
    public static class SmartLocTypeConstants {
        public static final int SmartLocTypeNone = -1;      //智能定位没有生效
        public static final int SmartLocTypeTunnel = 0;     //隧道智能定位
        public static final int SmartLocTypeCommon = 1;     //普通智能定位
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SmartLocType {
    }


    /**
     * -1 is the empty result, while 0 already means arrival at the destination; 0 to 7 run without
     * gaps.
     */
    public static class RouteMatchSceneConstants {
        public static final int Null = -1;
        public static final int ArrivalDestination = 0;    //到达目的地
        public static final int Start = 1;                 //起点重新定位
        public static final int SA = 2;                    //服务区
        public static final int OilStation = 3;             //加油站
        public static final int Toll = 4;                   //收费站
        public static final int Tunnel = 5;                 //隧道切割
        public static final int Parking = 6;                //停车场
        public static final int Boundary = 7;                //乡镇切割
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteMatchSceneStatus {
    }

    /**
     * -1 means no result. 0 means neither route is off course, so an unset int reads as on-route.
     */
    public static class MultiRouteMatchConstants {
        public static final int Null = -1;             //无判断结果
        public static final int AllOnRoute = 0;         //均未偏航
        public static final int AllYaw = 1;             //主副均偏航
        public static final int MainYaw = 2;            //主路严重偏航
        public static final int CompanionYaw = 3;       //副路严重偏航
        public static final int MainSlightlyYaw = 4;    //主路轻度偏航
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MultiRouteMatchStatus {
    }


    /**
     * Numbers rise with severity, so a threshold test works. For example, level >= Error keeps
     * Error (2) and Fatal (3) and drops Info (0) and Warning (1).
     */
    public static class LogLevelConstants {
        public static final int Info = 0;     // 信息级别，不影响程序运行
        public static final int Warning = 1;  // 警告级别，有警告，程序可以继续运行下去
        public static final int Error = 2;    // 错误级别，有错误，影响程序功能，但并不致命
        public static final int Fatal = 3;    // 致命级别，程序已经不能继续运行了
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevelType {
    }


    /**
     * Declared out of numeric order; the values cover 0 to 27 except 16. Each braced number in the
     * notes is one above its constant: ServiceArea is 7 and shows {8}. GuidrailRoad (12) and
     * SecondRoad (10) share a description but differ in value.
     */
    public static class RoadKindConstants {
        public static final int Roundabout = 0; 		// 环岛
        public static final int None = 1; 				// 普通或当前路段无路况信息
        public static final int OneWay = 2; 			// 单行线
        public static final int JCT = 3; 				// JCT，高速路携带/本地路立交之间tag
        public static final int IC = 5;                 // IC，高速路本地路立交之间tag
        public static final int ServiceArea = 7; 		// SA/PA服务区 {8}
        public static final int Bridge = 8; 			// 桥  {9}
        public static final int Tunnel = 15; 			// 隧道  {16}
        public static final int Ramp = 11; 				// 匝道  {12}
        public static final int Parking = 6; 			// 停车场  {7}
        public static final int UnknownArea = 13; 	    // 当前路段无所属行政区域 {14}
        public static final int CrossInnerLink = 4; 	// 交叉路内部线段
        public static final int POIConnection = 14; 	// POI到路线的连线
        public static final int WalkStreet = 9; 		// 步行街  {10}
        public static final int RightTurnRoad = 18; 	// 右转路
        public static final int LeftTurnRoad = 21; 	    // 左转路
        public static final int ViewRoad = 19; 			// 渐变路
        public static final int InnerRoad = 20;         // 园内道路
        public static final int BusWay = 17;            // 公交专用道 立交
        public static final int GuidrailRoad = 12; 	    // 辅路 立交
        public static final int SecondRoad = 10; 	    // 辅路 立交
        public static final int MainSecondConnection = 23; 	// 主辅路连接路 立交
        public static final int TurnBackRoad = 22; 	    // 掉头路 立交
        public static final int ParkingEntrance = 26; 	// 停车场入口/出口 立交
        public static final int ParkingConnection = 25; 	// 停车场连接路 立交
        public static final int VirtualConnection = 24; // 虚拟线路 立交
        public static final int MobileBridge = 27; 	    // 移动立交桥 立交
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoadKindType {
    }

    /**
     * Codes 0 to 4, 6, 8 to 11 and 13; 5, 7 and 12 are unused. HighWay is 0, the value an unset
     * int holds.
     */
    public static class RoadFuncConstants {
        public static final int HighWay = 0; 	// 高速路
        public static final int FastWay = 1; 	// 城市快速路
        public static final int NationWay = 2; 	// 国道
        public static final int ProvinceWay = 3; 	// 省道
        public static final int CountryWay = 4; 	// 县道(联通国、县道、乡镇)
        public static final int TownWay = 6; 			// 其它主要道路
        public static final int OtherWay = 8; 		// 普通道路
        public static final int NineWay = 9; 		// 无属性定义道路
        public static final int FerryWay = 10; 		// 渡口
        public static final int FootWay = 11; 		// 步行街
        public static final int Bicycle = 13; 		// 自行车道
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoadFuncType {
    }

    /**
     * 0 means no network. The mobile codes rise with the generation, from 1 (2G) to 4 (5G), and
     * Wifi is 5.
     */
    public static class NetworkTypeConstants {
        public static final int Unknown = 0;    // 没有网络
        public static final int Mobile2g = 1;   // 2g网络
        public static final int Mobile3g = 2;   // 3g网络
        public static final int Mobile4g = 3;   // 4g网络
        public static final int Mobile5g = 4;   // 5g网络
        public static final int Wifi = 5;       // wifi网络
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkType {
    }

    /**
     * Contiguous 0 to 7, with 0 meaning no hint.
     */
    public static class RoadHintConstants {
        public static final int None = 0; 	    // 无
        public static final int Elevator = 1; 				// 立交
        public static final int UnderElevator = 2; 		// 高架下方线路
        public static final int MainRoad = 3; 				// 主路
        public static final int SecondRoad = 4; 			    // 主路下辅路
        public static final int ReverseDirection = 5; 		// 逆行
        public static final int UnderElevatorMainRoad = 6; // 高架下主路
        public static final int UnderElevatorSecondRoad = 7; 	// 高架下辅路
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RoadHintType {
    }

    /**
     * Congestion rises with the number, so cond >= Jam selects Jam (3) and HeavyJam (4). 0 is
     * None, which is distinct from Clear (1).
     */
    public static class RouteCondConstants {
        public static final int None = 0; // 无
        public static final int Clear = 1; // 畅通
        public static final int Slow = 2; // 缓行
        public static final int Jam = 3; // 拥堵
        public static final int HeavyJam = 4; // 严重拥堵
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteCondType {
    }

    /**
     * Sparse codes: 0, 11 to 15 and 20, then 20000 and 130100. They cannot serve as array indexes
     * or be checked by a small range.
     */
    public static class GuidanceEnlargeMapConstants {
        public static final int None = 0;
        public static final int HighwayOutScene = 11; //高速路外场景
        public static final int HighwayInScene = 12; //高速路内场景
        public static final int IntersectionScene = 13; //复杂路口
        public static final int HighwayConfusedPattern = 14; //高速易混淆
        public static final int NormalConfusedPattern = 15; //普通易混淆
        public static final int DM = 20; //DM地图
        public static final int FourK = 130100;
        public static final int Vector = 20000; //矢量图
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GuidanceEnlargeMapType {
    }


    /**
     * Uses 0 to 10, 16, 17, 21 to 24 and 30 to 54, so a range check such as 1 to 54 would accept
     * numbers that no constant names. OneWay is 6 here but 2 in RoadKindConstants.
     */
    public static class GuidanceCameraConstants {
        public static final int None = 0;   // 无
        public static final int RedLight = 1; // 红绿灯摄像
        public static final int ElectronicMonitoring = 2; // 电子监控
        public static final int FixedSpeedTraps = 3; // 固定测速
        public static final int MobileSpeedZone = 4; // 移动测速区间
        public static final int BusOnlyWay = 5;//公交专用道
        public static final int OneWay = 6;//单行道
        public static final int EmergencyWay = 7;//应急车道
        public static final int NoneMotorWay = 8;//禁止机动车
        public static final int QujianEnter = 9;//区间测速入口
        public static final int QujianExit = 10;//区间测速出口
        public static final int HOV = 16;//多乘员汽车专用道
        public static final int LaLian = 17;//拉链车道
        public static final int TailNumber = 21;//尾号限行
        public static final int GoToBeijing = 22;//入京
        public static final int IllegalBlow = 23;//违章多发地
        public static final int BusStation = 24;//公交站
        public static final int ForbiddenTure = 30;//禁止转弯
        public static final int ForbiddenLine = 31;//禁止压线
        public static final int ForbiddenParking = 32;//禁止停车
        public static final int LowestSpeed = 33;//最低限速
        public static final int AlterableSpeed = 34;//可变限速
        public static final int LaneSpeed = 35;//车道限速
        public static final int VehicleTypeSpeed = 36;//车型限速
        public static final int LaneOccupy = 37;//公交车道占道
        public static final int Crossing = 38;//路口工程
        public static final int ForbiddenSign = 39;//禁止标志
        public static final int ForbiddenLight = 40;//禁闯灯
        public static final int LifeBelt = 41;//生命带摄像
        public static final int ForbiddenCall = 42;//禁止拨打电话
        public static final int LimitLine = 43;//限速线
        public static final int PedestrainFirst = 44;//礼让行人
        public static final int AnnualInpection = 45;//年检
        public static final int VehicleExhaust = 46;//车辆尾气
        public static final int Traffic = 47;//过车
        public static final int Entrance = 48;//入口
        public static final int ForbiddenUTurn = 49;//禁止掉头
        public static final int EtcToll = 50;//ETC收费
        public static final int NotFollowGuideLane = 51;//违反导向车道行驶
        public static final int TrafficFlowMonitor = 52;//交通流量监控
        public static final int KeepSafeDistance = 53;//未保持安全距离
        public static final int IllegalChangeLane = 54;//违法变道
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GuidanceCameraType {
    }


    /**
     * Policies run 0 to 3 and share numbers with NetworkModeConstants: 1 is OfflinePriority here
     * but Offline there. An int from one group must not be read as the other.
     */
    public static class NetworkPolicyConstants {
        public static final int OnlinePriority = 0;    //在线优先
        public static final int OfflinePriority = 1;   //离线优先
        public static final int OnlineOnly = 2;        //在线模式
        public static final int OfflineOnly = 3;       //离线模式
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkPolicy {
    }


    /**
     * Only two values, Online 0 and Offline 1; unlike the policy group there is no preference or
     * fallback level.
     */
    public static class NetworkModeConstants {
        public static final int Online = 0;     //在线模式
        public static final int Offline = 1;    //离线模式
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NetworkMode {
    }

}

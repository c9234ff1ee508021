/*
 * Builds fixed sample data for the consigner screens: a vehicle list, a three-level region tree,
 * two orders, a list of invoices, one detailed invoice and a list of units. Vehicles, regions and
 * orders come from JSON text held in this class and parsed by Gson on every call. Invoices and
 * units are built in loops with setters, and their field values are derived from the loop index.
 * Because each getter parses or builds anew, every call returns new objects that a caller can
 * change without affecting later calls. No getter takes arguments or depends on another having run
 * first.
 */
package cn.cytadex.ddd.artery.consigner.test;

import cn.cytadex.ddd.artery.consigner.model.Invoice;
import cn.cytadex.ddd.artery.consigner.model.bean.Region;
import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.model.net.RegionResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.UnitBean;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every factory method here is static, and the two JSON samples are static fields, so callers use
 * the class name and never need an instance. The only type declared inside is the wrapper used to
 * parse the vehicle sample.
 */
public class TestData {

    /**
     * Vehicle sample as one JSON object whose data array holds nine entries, with ids 48 and 82
     * through 89, in that order. Entries 86, 87 and 88 carry fewer keys: they have no length,
     * pricing or waiting-time keys, and they have updateTime where the others have createTime.
     * Gson leaves the fields for absent keys at whatever value a new Vehicle starts with, and it
     * skips keys with no matching field. Those three parsed objects therefore differ from the
     * other six in which fields are filled, which makes them useful for checking how screens
     * handle missing values.
     */
    static String vehicleList = "{\"data\":[{\"id\":48,\"name\":\"平板\",\"vehicleLoad\":30.0,\"vehicleLength\":13.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493275601153touxiang.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1493275665000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"},{\"id\":82,\"name\":\"低平板\",\"vehicleLoad\":30.0,\"vehicleLength\":13.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493275601153touxiang.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1493275665000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"},{\"id\":83,\"name\":\"普通半挂（槽车）\",\"vehicleLoad\":30.0,\"vehicleLength\":0.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493278688878chexing.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1493278693000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"},{\"id\":84,\"name\":\"仓栏（高栏）\",\"vehicleLoad\":30.0,\"vehicleLength\":0.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493278768240chexing.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1493278767000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"},{\"id\":85,\"name\":\"厢货\",\"vehicleLoad\":30.0,\"vehicleLength\":0.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493278788912chexing.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1493278789000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"},{\"id\":86,\"name\":\"四桥单车\",\"vehicleLoad\":25.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/1493278812243chexing.png\",\"updateTime\":1493717821000,\"status\":\"0\"},{\"id\":87,\"name\":\"三桥单车\",\"vehicleLoad\":18.0,\"vehicleWidth\":2.5,\"vehiclePic\":\"http://static.example/1493278843328chexing.png\",\"updateTime\":1493717797000,\"status\":\"0\"},{\"id\":88,\"name\":\"两桥单车\",\"vehicleLoad\":16.0,\"vehicleWidth\":2.5,\"vehiclePic\":\"http://static.example/1493278858658chexing.png\",\"updateTime\":1493717744000,\"status\":\"0\"},{\"id\":89,\"name\":\"八平车\",\"vehicleLoad\":20.0,\"vehicleLength\":0.0,\"vehicleWidth\":2.8,\"vehiclePic\":\"http://static.example/14974310041701493278858658chexing.png\",\"startingPrice\":0.0000,\"startingKilometers\":0.0,\"freeWaitingTime\":0,\"goBeyondStarting\":0.0,\"goBeyondFreeWaitingTime\":0.0,\"createTime\":1497431010000,\"modelsIdentification\":0,\"type\":0,\"status\":\"0\"}]}";

    /**
     * Region sample made of a state object and a data array; getRegionList reads only data. The
     * tree has three levels, marked by level 1, 2 and 3. It holds three top entries (ids 1, 2, 3)
     * with parentCode "0", five level-2 entries and 43 level-3 entries (16, 2, 2, 15 and 8 under
     * ids 64 to 68). Each child's parentCode equals its parent's code; for example, id 576 has
     * parentCode 110100, which is the code of id 64. Leaves end with sonRegion null rather than an
     * empty array, so code that walks the parsed tree must test for null before iterating.
     */
    static String regionJson = "{\n" +
            "    \"state\": {\n" +
            "        \"stateCode\": 0,\n" +
            "        \"stateMessage\": \"成功\"\n" +
            "    },\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 1,\n" +
            "            \"code\": \"110000\",\n" +
            "            \"name\": \"北京市\",\n" +
            "            \"parentCode\": \"0\",\n" +
            "            \"level\": 1,\n" +
            "            \"sonRegion\": [\n" +
            "                {\n" +
            "                    \"id\": 64,\n" +
            "                    \"code\": \"110100\",\n" +
            "                    \"name\": \"北京市辖区\",\n" +
            "                    \"parentCode\": \"110000\",\n" +
            "                    \"level\": 2,\n" +
            "                    \"sonRegion\": [\n" +
            "                        {\n" +
            "                            \"id\": 575,\n" +
            "                            \"code\": \"110101\",\n" +
            "                            \"name\": \"东城区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 576,\n" +
            "                            \"code\": \"110102\",\n" +
            "                            \"name\": \"西城区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 577,\n" +
            "                            \"code\": \"110105\",\n" +
            "                            \"name\": \"朝阳区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 578,\n" +
            "                            \"code\": \"110106\",\n" +
            "                            \"name\": \"丰台区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 579,\n" +
            "                            \"code\": \"110107\",\n" +
            "                            \"name\": \"石景山区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 580,\n" +
            "                            \"code\": \"110108\",\n" +
            "                            \"name\": \"海淀区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 581,\n" +
            "                            \"code\": \"110109\",\n" +
            "                            \"name\": \"门头沟区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 582,\n" +
            "                            \"code\": \"110111\",\n" +
            "                            \"name\": \"房山区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 583,\n" +
            "                            \"code\": \"110112\",\n" +
            "                            \"name\": \"通州区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 584,\n" +
            "                            \"code\": \"110113\",\n" +
            "                            \"name\": \"顺义区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 585,\n" +
            "                            \"code\": \"110114\",\n" +
            "                            \"name\": \"昌平区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 586,\n" +
            "                            \"code\": \"110115\",\n" +
            "                            \"name\": \"大兴区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 587,\n" +
            "                            \"code\": \"110116\",\n" +
            "                            \"name\": \"怀柔区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 588,\n" +
            "                            \"code\": \"110117\",\n" +
            "                            \"name\": \"平谷区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 589,\n" +
            "                            \"code\": \"110118\",\n" +
            "                            \"name\": \"密云区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 590,\n" +
            "                            \"code\": \"110119\",\n" +
            "                            \"name\": \"延庆区\",\n" +
            "                            \"parentCode\": \"110100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 2,\n" +
            "            \"code\": \"120000\",\n" +
            "            \"name\": \"天津市\",\n" +
            "            \"parentCode\": \"0\",\n" +
            "            \"level\": 1,\n" +
            "            \"sonRegion\": [\n" +
            "                {\n" +
            "                    \"id\": 65,\n" +
            "                    \"code\": \"120100\",\n" +
            "                    \"name\": \"天津市辖区\",\n" +
            "                    \"parentCode\": \"120000\",\n" +
            "                    \"level\": 2,\n" +
            "                    \"sonRegion\": [\n" +
            "                        {\n" +
            "                            \"id\": 591,\n" +
            "                            \"code\": \"120101\",\n" +
            "                            \"name\": \"和平区\",\n" +
            "                            \"parentCode\": \"120100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 606,\n" +
            "                            \"code\": \"120119\",\n" +
            "                            \"name\": \"蓟州区\",\n" +
            "                            \"parentCode\": \"120100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 3,\n" +
            "            \"code\": \"130000\",\n" +
            "            \"name\": \"河北省\",\n" +
            "            \"parentCode\": \"0\",\n" +
            "            \"level\": 1,\n" +
            "            \"sonRegion\": [\n" +
            "                {\n" +
            "                    \"id\": 66,\n" +
            "                    \"code\": \"130100\",\n" +
            "                    \"name\": \"石家庄市\",\n" +
            "                    \"parentCode\": \"130000\",\n" +
            "                    \"level\": 2,\n" +
            "                    \"sonRegion\": [\n" +
            "                        {\n" +
            "                            \"id\": 607,\n" +
            "                            \"code\": \"130101\",\n" +
            "                            \"name\": \"石家庄市辖区\",\n" +
            "                            \"parentCode\": \"130100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 628,\n" +
            "                            \"code\": \"130184\",\n" +
            "                            \"name\": \"新乐市\",\n" +
            "                            \"parentCode\": \"130100\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 67,\n" +
            "                    \"code\": \"130200\",\n" +
            "                    \"name\": \"唐山市\",\n" +
            "                    \"parentCode\": \"130000\",\n" +
            "                    \"level\": 2,\n" +
            "                    \"sonRegion\": [\n" +
            "                        {\n" +
            "                            \"id\": 629,\n" +
            "                            \"code\": \"130201\",\n" +
            "                            \"name\": \"唐山市辖区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 630,\n" +
            "                            \"code\": \"130202\",\n" +
            "                            \"name\": \"路南区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 631,\n" +
            "                            \"code\": \"130203\",\n" +
            "                            \"name\": \"路北区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 632,\n" +
            "                            \"code\": \"130204\",\n" +
            "                            \"name\": \"古冶区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 633,\n" +
            "                            \"code\": \"130205\",\n" +
            "                            \"name\": \"开平区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 634,\n" +
            "                            \"code\": \"130207\",\n" +
            "                            \"name\": \"丰南区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 635,\n" +
            "                            \"code\": \"130208\",\n" +
            "                            \"name\": \"丰润区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 636,\n" +
            "                            \"code\": \"130209\",\n" +
            "                            \"name\": \"曹妃甸区\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 637,\n" +
            "                            \"code\": \"130223\",\n" +
            "                            \"name\": \"滦县\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 638,\n" +
            "                            \"code\": \"130224\",\n" +
            "                            \"name\": \"滦南县\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 639,\n" +
            "                            \"code\": \"130225\",\n" +
            "                            \"name\": \"乐亭县\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 640,\n" +
            "                            \"code\": \"130227\",\n" +
            "                            \"name\": \"迁西县\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 641,\n" +
            "                            \"code\": \"130229\",\n" +
            "                            \"name\": \"玉田县\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 642,\n" +
            "                            \"code\": \"130281\",\n" +
            "                            \"name\": \"遵化市\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 643,\n" +
            "                            \"code\": \"130283\",\n" +
            "                            \"name\": \"迁安市\",\n" +
            "                            \"parentCode\": \"130200\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        }\n" +
            "                    ]\n" +
            "                },\n" +
            "                {\n" +
            "                    \"id\": 68,\n" +
            "                    \"code\": \"130300\",\n" +
            "                    \"name\": \"秦皇岛市\",\n" +
            "                    \"parentCode\": \"130000\",\n" +
            "                    \"level\": 2,\n" +
            "                    \"sonRegion\": [\n" +
            "                        {\n" +
            "                            \"id\": 644,\n" +
            "                            \"code\": \"130301\",\n" +
            "                            \"name\": \"秦皇岛市辖区\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 645,\n" +
            "                            \"code\": \"130302\",\n" +
            "                            \"name\": \"海港区\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 646,\n" +
            "                            \"code\": \"130303\",\n" +
            "                            \"name\": \"山海关区\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 647,\n" +
            "                            \"code\": \"130304\",\n" +
            "                            \"name\": \"北戴河区\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 648,\n" +
            "                            \"code\": \"130306\",\n" +
            "                            \"name\": \"抚宁区\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 649,\n" +
            "                            \"code\": \"130321\",\n" +
            "                            \"name\": \"青龙满族自治县\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 650,\n" +
            "                            \"code\": \"130322\",\n" +
            "                            \"name\": \"昌黎县\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"id\": 651,\n" +
            "                            \"code\": \"130324\",\n" +
            "                            \"name\": \"卢龙县\",\n" +
            "                            \"parentCode\": \"130300\",\n" +
            "                            \"level\": 3,\n" +
            "                            \"sonRegion\": null\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Wrapper that matches the top-level shape of vehicleList, where the array sits under a data
     * key rather than being the whole JSON value. Gson binds that key to the data field by name,
     * so renaming the field would make getVehicle return null.
     */
    public class VehiData {
        /**
         * Filled by Gson during parsing. It is the only field, so every other key in the wrapper
         * object would be ignored.
         */
        private ArrayList<Vehicle> data;

        /**
         * Returns the stored list reference itself, not a copy, so changes made through it are
         * visible to anyone holding the same wrapper.
         */
        public ArrayList<Vehicle> getData() {
            return data;
        }

        /**
         * Stores the given reference as is; it is not used by the parsing path, which sets the
         * field directly.
         */
        public void setData(ArrayList<Vehicle> data) {
            this.data = data;
        }
    }

    /**
     * Returns a small Order parsed from a short JSON sample holding a single trip's sender,
     * receiver, driver, goods and payment fields. For any key whose value is null and that Order
     * maps to an object-typed field, that field ends up null. Callers reading vehicleTypeName,
     * receiverName, currentLocation, payType or payTime should expect nulls, not empty strings.
     */
    public static Order getOrder(){
        // The \t and \n escapes only lay the text out for reading; Gson ignores whitespace between
        // tokens. orderStatus and goodsNumber are quoted strings, while totalPrice and both
        // payment values are bare numbers. Any edit must keep the text valid JSON, or parsing
        // fails at run time rather than at compile time.
        String orderStr =  "{\n" +
                "\t\t\"id\": 28295,\n" +
                "\t\t\"lineName\": \"乌鲁木齐市-叶城县\",\n" +
                "\t\t\"vehicleTypeName\": null,\n" +
                "\t\t\"vehicleLength\": null,\n" +
                "\t\t\"useTime\": \"2018-05-23T16:00:00.000+0000\",\n" +
                "\t\t\"srcAddress\": \"乌鲁木齐市\",\n" +
                "\t\t\"senderName\": \"示例发货人\",\n" +
                "\t\t\"senderPhone\": \"13800000000\",\n" +
                "\t\t\"destAddress\": \"叶城县\",\n" +
                "\t\t\"receiverName\": null,\n" +
                "\t\t\"receiverPhone\": \"13800000000\",\n" +
                "\t\t\"goodsName\": \"大米\",\n" +
                "\t\t\"goodsNumber\": \"1\",\n" +
                "\t\t\"driverName\": \"示例司机\",\n" +
                "\t\t\"driverPhone\": \"13800000001\",\n" +
                "\t\t\"totalPrice\": 0.06,\n" +
                "\t\t\"message\": \"大米\",\n" +
                "\t\t\"orderCode\": \"180524203520034011\",\n" +
                "\t\t\"currentLocation\": null,\n" +
                "\t\t\"plate_number\": null,\n" +
                "\t\t\"orderStatus\": \"1\",\n" +
                "\t\t\"depositPayment\": 0.00,\n" +
                "\t\t\"finalPayment\": 0.00,\n" +
                "\t\t\"remark\": \"1\",\n" +
                "\t\t\"payType\": null,\n" +
                "\t\t\"payTime\": null\n" +
                "\t}";
        // A Gson with default settings matches keys to fields by their Java names unless the model
        // declares other names, and it drops keys that match no field. A new instance is made per
        // call; it holds no data between calls.
        Gson gson = new Gson();
        // fromJson throws JsonSyntaxException on malformed text. It builds a new Order object each
        // time, so callers may change the result freely.
        Order order = gson.fromJson(orderStr,Order.class);
        return order;
    }

    /**
     * Returns a fuller Order parsed from a second sample that carries nearly every order key,
     * including nested orderPhotos with one photo entry, an empty orderCheckList and links to
     * neighbouring orders through beforeOrderId and afterOrderId. Like getOrder, it parses on each
     * call, so two calls give two independent objects.
     */
    public static Order getComplementOrder(){
        // Most values here are null, 0 or false. With default Gson, a JSON null leaves an
        // object-typed field null, while a primitive field keeps its default. deliveryAddress and
        // receivingAddress are empty strings, not null, so a caller that checks only for null will
        // treat them as present. Keys that Order does not declare are skipped without error, so
        // this sample may hold more keys than the model uses.
        String orderJson = "{\n" +
                "        \"id\": 40723,\n" +
                "        \"lineId\": 237,\n" +
                "        \"lineName\": \"昆明市-贵阳市\",\n" +
                "        \"driverId\": null,\n" +
                "        \"vehicleTypeName\": null,\n" +
                "        \"vehicleLength\": null,\n" +
                "        \"vehicleId\": null,\n" +
                "        \"vehicleTypeId\": null,\n" +
                "        \"vehicleLengthId\": null,\n" +
                "        \"useTime\": null,\n" +
                "        \"totalMileage\": 56,\n" +
                "        \"srcAddress\": \"昆明市\",\n" +
                "        \"srcLonLat\": \"530101\",\n" +
                "        \"senderName\": \"魔兽世界\",\n" +
                "        \"senderPhone\": \"13800000002\",\n" +
                "        \"senderHeadPic\": null,\n" +
                "        \"destAddress\": \"贵阳市\",\n" +
                "        \"destLonLat\": \"520101\",\n" +
                "        \"receiverName\": \"魔兽世界\",\n" +
                "        \"receiverPhone\": \"13800000003\",\n" +
                "        \"goodsName\": \"白菜\",\n" +
                "        \"goodsNumber\": null,\n" +
                "        \"goodsUnit\": 0,\n" +
                "        \"driverName\": null,\n" +
                "        \"driverPhone\": null,\n" +
                "        \"driverIdCard\": null,\n" +
                "        \"carriageFee\": 0,\n" +
                "        \"platformFee\": 0,\n" +
                "        \"subsidyFee\": 0,\n" +
                "        \"totalPrice\": 0,\n" +
                "        \"message\": null,\n" +
                "        \"orderCode\": \"190401191325081010\",\n" +
                "        \"plateNumber\": null,\n" +
                "        \"orderStatus\": \"1\",\n" +
                "        \"depositPayment\": 0,\n" +
                "        \"finalPayment\": 0,\n" +
                "        \"payType\": null,\n" +
                "        \"payTime\": null,\n" +
                "        \"depositTime\": null,\n" +
                "        \"cancelReason\": null,\n" +
                "        \"driverHeadPic\": null,\n" +
                "        \"createTime\": 1554117239000,\n" +
                "        \"sendTime\": null,\n" +
                "        \"acceptTime\": null,\n" +
                "        \"moneyToDriverTime\": null,\n" +
                "        \"cancelTime\": null,\n" +
                "        \"userEnsureTime\": null,\n" +
                "        \"payTransNo\": null,\n" +
                "        \"orderPics\": null,\n" +
                "        \"notes\": null,\n" +
                "        \"instructions\": null,\n" +
                "        \"stOrderId\": null,\n" +
                "        \"cardholder\": null,\n" +
                "        \"bankCard\": null,\n" +
                "        \"bankName\": null,\n" +
                "        \"bankCode\": null,\n" +
                "        \"senderCompanyName\": \"魔兽世界\",\n" +
                "        \"orderPhotos\": [\n" +
                "            {\n" +
                "                \"createTime\": 1554117238000,\n" +
                "                \"updateTime\": 1554117239000,\n" +
                "                \"orderId\": 40723,\n" +
                "                \"orderStatus\": \"3\",\n" +
                "                \"pics\": \"http://static.example/hm/1554117245193头像.jpg\",\n" +
                "                \"id\": 539,\n" +
                "                \"createdAt\": 1554117238000,\n" +
                "                \"updatedAt\": 1554117238000\n" +
                "            }\n" +
                "        ],\n" +
                "        \"orderFeeSubsidyList\": null,\n" +
                "        \"refusePayReason\": null,\n" +
                "        \"orderPayStatus\": 0,\n" +
                "        \"deliveryAddress\": \"\",\n" +
                "        \"receivingAddress\": \"\",\n" +
                "        \"consumeFee\": 0,\n" +
                "        \"cargoTransactionId\": null,\n" +
                "        \"cargoPaystatus\": 0,\n" +
                "        \"operatorPayStatus\": 0,\n" +
                "        \"operatorPayReason\": null,\n" +
                "        \"payUse\": \"魔兽世界\",\n" +
                "        \"operatorPay\": null,\n" +
                "        \"cargoOwnerAccountHistoryVo\": null,\n" +
                "        \"cargoOwnerInvoiceVo\": null,\n" +
                "        \"cargoownerInvoiceStatus\": 0,\n" +
                "        \"amount\": 0,\n" +
                "        \"orderRuleFee\": 0,\n" +
                "        \"taxFee\": 0,\n" +
                "        \"orderTaxFee\": 0,\n" +
                "        \"ruleFee\": 0,\n" +
                "        \"ruleIds\": null,\n" +
                "        \"sourceType\": 0,\n" +
                "        \"orderType\": 0,\n" +
                "        \"expectSenderTime\": null,\n" +
                "        \"expectUserEnsureTime\": null,\n" +
                "        \"operatorPayType\": null,\n" +
                "        \"oilFee\": 0,\n" +
                "        \"oilPayment\": 0,\n" +
                "        \"freight\": 0,\n" +
                "        \"invoiceTime\": 0,\n" +
                "        \"ruleFeePayment\": 0,\n" +
                "        \"orderChecked\": 0,\n" +
                "        \"checkStatus\": 0,\n" +
                "        \"isNeedCheck\": 0,\n" +
                "        \"isChecking\": false,\n" +
                "        \"checkReason\": null,\n" +
                "        \"checkCount\": 0,\n" +
                "        \"checkOperAccount\": null,\n" +
                "        \"orderCheckList\": [],\n" +
                "        \"transportTime\": null,\n" +
                "        \"goodsTypeId\": 14,\n" +
                "        \"goodsTypeName\": \"白菜\",\n" +
                "        \"overdueFee\": 0,\n" +
                "        \"unloadPicTime\": 1554117238000,\n" +
                "        \"orderLoan\": null,\n" +
                "        \"orderInsurance\": null,\n" +
                "        \"insuranceId\": null,\n" +
                "        \"insurancePayTime\": null,\n" +
                "        \"canLoanPay\": 1,\n" +
                "        \"beforeOrderId\": 40724,\n" +
                "        \"afterOrderId\": 40711,\n" +
                "        \"confirmStatus\": 2,\n" +
                "        \"confirmTime\": 1554121474000,\n" +
                "        \"transportPlanId\": 32,\n" +
                "        \"transportPlanStatus\": 0,\n" +
                "        \"checkTime\": null,\n" +
                "        \"billingTime\": null,\n" +
                "        \"reconciliationTime\": null,\n" +
                "        \"orderFlowStatus\": 4,\n" +
                "        \"isCheckUpdate\": 0\n" +
                "    }";
        // Same default Gson setup as in getOrder; nothing is shared between the two methods.
        Gson gson = new Gson();
        // Nested arrays such as orderPhotos are turned into the collection and element types
        // declared on Order. The empty orderCheckList gives an empty collection, not null, if
        // Order declares that field.
        Order order = gson.fromJson(orderJson,Order.class);
        return order;
    }

    /**
     * Parses vehicleList and unwraps it, returning a fresh list of nine Vehicle objects in the
     * same order as the JSON array (id 48 first, id 89 last).
     */
    public static ArrayList<Vehicle> getVehicle() {
        Gson gson = new Gson();
        // The wrapper type is needed because the array is nested under data and is not the
        // top-level JSON value. Parsing straight into a list type would fail on the enclosing
        // object.
        VehiData vehiData = gson.fromJson(vehicleList, VehiData.class);
        // Hands back the wrapper's own list; the wrapper itself is not kept after this call.
        return vehiData.getData();
    }

    /**
     * Parses regionJson and returns only the three top-level regions. The lower levels stay nested
     * under each entry's children and are reached by walking the tree, not through this list.
     */
    public static ArrayList<Region> getRegionList() {
        Gson gson = new Gson();
        // The state object in the sample is not checked here. Whatever stateCode it holds, the
        // method returns the data part unchanged.
        RegionResult result = gson.fromJson(regionJson, RegionResult.class);
        // Returns null if the parsed result has no data. With the sample as written, it returns
        // three regions.
        return result.getData();
    }

    /**
     * Builds 30 Invoice objects in memory, with no parsing. Every field is set as a String, and
     * most are derived from the index i, so entry k can be predicted from k alone. This is useful
     * for list and paging screens and for status-based filtering.
     */
    public static ArrayList<Invoice> getInvoiceList() {
        ArrayList<Invoice> list = new ArrayList<>();
        // Indexes 0 to 29 give exactly 30 entries. Changing the bound changes the status counts
        // computed below.
        for (int i = 0; i < 30; i++) {
            Invoice invoice = new Invoice();
            // The empty-string prefix turns the int into a String, so ids run "0" to "29" and
            // match the list position.
            invoice.setId("" + i);
            // The transaction code and the two invoice codes below share the index suffix, so
            // entry 12 carries suffix 12 in all three.
            invoice.setTransactionCode("shenqinghao" + i);
            // The parentheses make the addition happen before string joining. For i = 7 the money
            // is "1007", while without them the expression would join the pieces into "71000".
            invoice.setInvoiceMoney("" + (i + 1000));
            invoice.setCompanyInvoiceNumber("fapiaoma" + i);
            invoice.setInvoiceCode("fapiaohao" + i);
            // Each entry gets its own invoice company name, but all share the same company name on
            // the next line.
            invoice.setCompanyInvoiceName("发票公司" + i);
            invoice.setCompanyName("测试公司");
            // The multiple-of-ten test must come before the even test, since 0, 10 and 20 are also
            // even and would otherwise get "1". The result is 3 invoices with "0" (0, 10, 20), 12
            // with "1" (the other even indexes) and 15 with "2" (the odd indexes). For example, i
            // = 14 gives "1" and i = 15 gives "2".
            if (i % 10 == 0) {
                invoice.setStatus("0");
            } else if (i % 2 == 0) {
                invoice.setStatus("1");
            } else {
                invoice.setStatus("2");
            }
            // Entries are appended in index order, so list position k holds the invoice whose id
            // is k.
            list.add(invoice);
        }

        // The result is a new ArrayList on every call, never shared with earlier callers.
        return list;
    }

    /**
     * Builds one detailed Invoice for a detail screen. Its index-based fields reuse the list
     * formulas with i = 1, so id "1", transaction code, invoice code and money "1001" match entry
     * 1 of getInvoiceList. It also fills fields the list never sets, such as creation time,
     * freight fee, order count, refuse reason and the bank details. Status is not set here, so it
     * keeps whatever a new Invoice starts with, unlike every list entry.
     */
    public static Invoice getInvoiceDetail() {
        // A fixed index keeps the derived values in step with list entry 1. Changing it moves the
        // match to another list entry.
        int i = 1;
        Invoice invoice = new Invoice();
        invoice.setId("" + i);
        invoice.setTransactionCode("shenqinghao" + i);
        // The creation time is passed as a string of digits, not as a number, so whatever displays
        // it must convert it first.
        invoice.setCreateTime("1542359959000");
        // With i = 1, this gives "1001", the same text as the freight fee set below.
        invoice.setInvoiceMoney("" + (i + 1000));
        invoice.setInvoiceCode("fapiaohao" + i);
        // The freight fee equals invoiceMoney for this sample, so a screen comparing the two sees
        // them as equal.
        invoice.setRealFreightFee("1001");
        invoice.setCompanyName("测试公司");
        // orderCount is a string like every other field, so arithmetic on it needs parsing first.
        invoice.setOrderCount("2");
        // A refuse reason is set even though status is left unset, so screens that show the reason
        // only for a given status may hide it.
        invoice.setRefuseReason("拒绝原因：不合格");
        invoice.setCompanyInvoiceName("发票公司" + i);
        // This value does not follow the index-suffix pattern used in getInvoiceList, so the list
        // and the detail disagree on this field for id 1.
        invoice.setCompanyInvoiceNumber("123SLKJFSJDFs1212");
        invoice.setCompanyInvoiceAddress("示例路1号示例大厦101室");
        invoice.setCompanyInvoicePhone("010-00000000");
        invoice.setCompanyInvoiceBankName("示例支行");
        invoice.setCompanyInvoiceBankCard("0000000000000000000000");

        // Returns a new object on each call; nothing is cached between calls.
        return invoice;
    }

    /**
     * Builds ten UnitBean entries with index-based ids and names, the same digit setting for each,
     * and a decimal flag that alternates by index.
     */
    public static ArrayList<UnitBean> getUnitList() {
        // A fresh list per call, filled in index order so position k holds the unit with id k.
        ArrayList<UnitBean> list = new ArrayList<>();
        // Ten iterations give ids "0" to "9".
        for (int i = 0; i < 10; i++) {
            UnitBean bean = new UnitBean();
            // The id and the name share the index, so unit 3 has id "3" and name "unit3".
            bean.setUnitId("" + i);
            bean.setName("unit" + i);
            // Every unit gets the same digit value "4", passed as a string.
            bean.setDigit("4");
            // Even indexes get true and odd ones get false, giving five units with decimals
            // enabled (0, 2, 4, 6, 8) and five without. This matches setDecimalEnabled(i % 2 ==
            // 0). The branches have no braces, so a line added under either one would run outside
            // the if.
            if (i % 2 == 0)
                bean.setDecimalEnabled(true);
            else
                bean.setDecimalEnabled(false);

            // Added after both fields are set, so every listed bean is complete when the list is
            // returned.
            list.add(bean);
        }
        // Returns ten beans in index order. An empty list is only possible if the loop bound is
        // changed to zero.
        return list;
    }
}
